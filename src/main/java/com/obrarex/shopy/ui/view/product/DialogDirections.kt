/*
 * Defines three fixed dialog directions: CART, SINGLE and GROUP.
 */
package com.obrarex.shopy.ui.view.product

enum class DialogDirections {
    CART,
    SINGLE,
    GROUP
}
