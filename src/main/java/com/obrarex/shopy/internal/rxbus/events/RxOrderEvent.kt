/*
 * Marker type: RxBus.subscribe<RxOrderEvent>() receives every posted event implementing it.
 */
package com.obrarex.shopy.internal.rxbus.events

interface RxOrderEvent
