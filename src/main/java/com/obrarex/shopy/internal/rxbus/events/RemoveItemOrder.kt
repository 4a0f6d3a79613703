/*
 * Event holding one order id; subscribe<RxOrderEvent>() also delivers it.
 */
package com.obrarex.shopy.internal.rxbus.events

data class RemoveItemOrder(val idOrder:Int): RxOrderEvent
