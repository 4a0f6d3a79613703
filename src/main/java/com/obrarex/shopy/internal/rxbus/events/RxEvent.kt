/*
 * Nested event types; RxBus.subscribe<T>() filters posted objects by type, so each can be selected
 * separately.
 */
package com.obrarex.shopy.internal.rxbus.events

class RxEvent {

    data class OpenCartEvent(
        val action: String = ""
    )

    data class NoInternetEvent(
        val action: String = ""
    )

    data class NavigateWalletEvent(
        val action: String = ""
    )

    data class ShowNavBar(
        val show:Boolean
    )

    /**
     * The classes without fields act as bare signals, matched only by type.
     */
    class HomeSearch

    class NavigateToHome

    class NavigateToHomeGroup
}
