/*
 * Exposes the app-wide navigation actions as static functions of SecretSettingsFragmentDirections.
 * Each function forwards its arguments unchanged to the matching function of
 * NavigationMainDirections and returns the resulting NavDirections. Because the constructor is
 * private, the companion object is the only way to use the class.
 */
package com.obrarex.shopy.ui.view.secret

import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections

class SecretSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * Only isDeeplink is required, and every other argument defaults to null or false. The
         * arguments are forwarded by position, so this parameter order must match
         * NavigationMainDirections.
         */
        fun actionGlobalHomeFlowFragment(
            isDeeplink: Boolean,
            addCardDirection: String? = null,
            productId: String? = null,
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null,
            typeNotification: String? = null,
            idResult: String? = null,
            msgBack: String? = null,
            rsPay: Boolean = false,
            giveawayId: String? = null
        ): NavDirections =
            NavigationMainDirections.actionGlobalHomeFlowFragment(
                isDeeplink, addCardDirection,
                productId, groupId, orderId, checkoutId, typeNotification, idResult, msgBack, rsPay,
                giveawayId
            )

        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
            NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalGroupDetailsFragment(
            groupId: String?,
            fromNotification: Boolean
        ): NavDirections =
            NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

        fun actionGlobalCheckoutFragment(
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null
        ): NavDirections =
            NavigationMainDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

        /**
         * msgBack defaults to the four-letter text "null", not to a null reference. rsPay defaults
         * to false.
         */
        fun actionGlobalCardListFragment(
            msgBack: String? = "null",
            rsPay: Boolean = false
        ): NavDirections =
            NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

        fun actionGlobalSecretSettingsFragment(): NavDirections =
            NavigationMainDirections.actionGlobalSecretSettingsFragment()

        /**
         * orderNumber and userId are required. total defaults to a text made of two double-quote
         * characters.
         */
        fun actionGlobalRateFragment(
            orderNumber: String,
            userId: String,
            total: String = "\"\""
        ): NavDirections =
            NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId, total)
    }
}
