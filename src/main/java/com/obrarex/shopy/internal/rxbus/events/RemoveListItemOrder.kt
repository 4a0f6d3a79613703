/*
 * Event with shipment and item ids; instances compare by reference, not fields.
 */
package com.obrarex.shopy.internal.rxbus.events

class RemoveListItemOrder(val idShipment:Int,val idItem: Int): RxOrderEvent
