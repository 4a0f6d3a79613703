/*
 * Price filter row data; its click handler receives a min-max pair of numbers.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class FilterPriceIVT(
    val id: String,
    val title: String,
    var subTitle: String,
    val values: String,
    val onClick: (Pair<Double, Double>) -> Unit,
) : BindableItemViewType()
