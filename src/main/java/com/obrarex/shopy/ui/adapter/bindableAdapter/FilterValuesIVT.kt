/*
 * One selectable filter value; a click reports its title and adapter position.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class FilterValuesIVT(
    val title: String,
    var isSelected: Boolean,
    val onClick: (String, Int) -> Unit
) : BindableItemViewType()
