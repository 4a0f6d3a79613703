/*
 * Query parameter names that handleDeepLink reads from deep-link URIs.
 */
package com.obrarex.shopy.ui.view

enum class DeepLinkQueries(val value: String) {
    ID_ORDER("idOrder"),
    ID_CHECKOUT("idCheck"),
    ID_GROUP("idGroup"),
    VIEW("view")
}
