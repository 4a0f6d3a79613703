/*
 * Event carrying an order plus its order and section types; subscribe<RxOrderEvent>() also
 * delivers it.
 */
package com.obrarex.shopy.internal.rxbus.events

import com.obrarex.shopy.data.OrderSectionType
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore

data class OpenOderDetailEvent(val orderType: OrderType, val orderSectionType: OrderSectionType, val order: ShipmentsStore) : RxOrderEvent
