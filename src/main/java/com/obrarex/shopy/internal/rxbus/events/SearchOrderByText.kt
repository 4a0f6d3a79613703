package com.obrarex.shopy.internal.rxbus.events

/**
 * Posted to the bus to search the order history for this text.
 */
data class SearchOrderByText(val text: String) : RxOrderEvent
