package com.obrarex.shopy.ui.view.checkout

/**
 * Purchase type stored in an order's metafield.
 */
enum class OrderType(val value: String) {
    /**
     * value is the exact stored text, so renaming a constant does not change what is matched.
     */
    GROUP("Group"),
    SUPER("SuperGroup")
}
