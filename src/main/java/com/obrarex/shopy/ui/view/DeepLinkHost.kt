/*
 * Host names that handleDeepLink compares against an incoming URI's host.
 */
package com.obrarex.shopy.ui.view

enum class DeepLinkHost(val value: String) {
    ADD_CARD("addcard"),
    CHECKOUT("checkout"),
}
