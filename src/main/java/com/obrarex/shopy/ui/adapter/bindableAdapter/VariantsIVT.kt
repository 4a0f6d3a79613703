/*
 * One variant row's data; isSelected is mutable, and onClick receives this item together with its
 * row position.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class VariantsIVT(
    val id: String,
    val title: String,
    val price: Double,
    val maxQuantity: Int,
    val outStock: Boolean,
    var isSelected: Boolean,
    val onClick: ((VariantsIVT, Int) -> Unit)
) : BindableItemViewType()
