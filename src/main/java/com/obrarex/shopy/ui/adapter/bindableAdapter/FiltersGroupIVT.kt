/*
 * Data for a selectable filter group row with a two-argument click handler.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class FiltersGroupIVT(
    val id: String,
    val title: String,
    var isSelected: Boolean,
    val onClick: (String, Int) -> Unit
) : BindableItemViewType()
