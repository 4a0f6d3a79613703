/*
 * Filter row data holding its selectable values, which the click handler receives whole.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class FiltersIVT(
    val id: String,
    val title: String,
    var subTitle: String,
    val values: List<FilterValuesIVT>,
    val onClick: (List<FilterValuesIVT>) -> Unit,
) : BindableItemViewType()
