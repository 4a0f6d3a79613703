/*
 * Enum of constants paired with string values, three of which end in an underscore.
 */
package com.obrarex.shopy.ui.view

enum class AddCardsDirections(val value: String) {
    CHECKOUT("checkout_"),
    CHECKOUT_GROUP("checkoutGroup_"),
    GROUP_DETAILS_("groupDetails_"),
    MY_CARDS("myCards")
}
