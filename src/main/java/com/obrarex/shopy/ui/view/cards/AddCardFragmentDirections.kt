/*
 * Exposes the navigation graph's global actions for the add-card screen, each function passing its
 * arguments unchanged to the matching HomeNavigationDirections factory and returning the
 * NavDirections it builds. The private constructor leaves the companion functions as the only way
 * to reach them.
 */
package com.obrarex.shopy.ui.view.cards

import androidx.navigation.NavDirections

import com.obrarex.shopy.HomeNavigationDirections

class AddCardFragmentDirections private constructor() {
    companion object {
        /**
         * rsPay has no default, so every caller must supply it.
         */
        fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections =
                HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

        fun actionGlobalEventListFragment(): NavDirections =
                HomeNavigationDirections.actionGlobalEventListFragment()

        fun actionGlobalEventDetailFragment(id: String): NavDirections =
                HomeNavigationDirections.actionGlobalEventDetailFragment(id)

        /**
         * orderId is nullable and is passed on as is.
         */
        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
                HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
                HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

        /**
         * All three identifiers default to null, so a caller can name just the one it has.
         */
        fun actionGlobalCheckoutFragment(
                groupId: String? = null,
                orderId: String? = null,
                checkoutId: String? = null
        ): NavDirections =
                HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

        fun actionGlobalProductDetailFragment(id: String): NavDirections =
                HomeNavigationDirections.actionGlobalProductDetailFragment(id)

        /**
         * fromNotification has no default, so every caller must state it.
         */
        fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections =
                HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

        fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
                HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
    }
}
