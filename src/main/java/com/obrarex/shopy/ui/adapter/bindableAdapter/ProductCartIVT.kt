/*
 * Immutable model for one cart row: the values a view holder displays, plus four click callbacks
 * that each receive this same row, so handlers can read its cartId and productId.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import androidx.annotation.DrawableRes
import com.obrarex.shopy.R

/**
 * When callers omit background, the bordered cart drawable is used.
 */
data class ProductCartIVT(
    val cartId: String,
    val productId: String,
    val name: String,
    val type: String?,
    val image: String,
    val price: Double,
    val purchaseType: String,
    val textColorGroup: Boolean,
    val quantity: Int,
    val maxQuantity: Int,
    val swipeEnable: Boolean,
    @DrawableRes val background: Int = R.drawable.bg_border_cart,
    val onItemClick: (ProductCartIVT) -> Unit,
    val onAdd: (ProductCartIVT) -> Unit,
    val onRemove: (ProductCartIVT) -> Unit,
    val onDelete: (ProductCartIVT) -> Unit,
) : BindableItemViewType()
