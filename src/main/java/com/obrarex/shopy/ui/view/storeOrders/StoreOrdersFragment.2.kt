package com.obrarex.shopy.ui.view.storeOrders

import com.obrarex.shopy.data.OrderType

/**
 * The order of this list fixes the order in which the order types are listed, one entry per type.
 */
internal val listTypeOrders = listOf(
  OrderType.NEW_ORDERS,
  OrderType.TO_DELIVERY,
  OrderType.DELIVERED
)
