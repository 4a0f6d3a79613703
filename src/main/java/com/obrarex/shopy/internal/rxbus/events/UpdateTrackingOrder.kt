/*
 * Event pairing an order id with a tracking string.
 */
package com.obrarex.shopy.internal.rxbus.events

data class UpdateTrackingOrder(val idOrder:Int,val tracking: String):RxOrderEvent
