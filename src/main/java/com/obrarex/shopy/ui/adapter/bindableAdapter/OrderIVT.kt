/*
 * Data for one order row bound by OrderVH, including a details callback that receives this same
 * item back.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class OrderIVT(
    val orderId: String,
    val orderNumber: String,
    val orderDate: String,
    val products: List<String>,
    val orderType: String,
    val orderPrice: Double,
    val isClosed: Boolean,
    val inProgress: Boolean,
    val onSeeDetails: (OrderIVT) -> Unit
): BindableItemViewType()
