/*
 * Exposes the app's global navigation actions to the invoice screen by forwarding each call
 * unchanged to NavigationMainDirections. Defaults declared here are filled in before the call is
 * passed on.
 */
package com.obrarex.shopy.ui.view.checkout

import androidx.navigation.NavDirections
import com.obrarex.shopy.NavigationMainDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class AddInvoiceFragmentDirections private constructor() {
    companion object {
        /**
         * Only isDeeplink is required, so callers can pass just the ids that apply.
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
        ): NavDirections = NavigationMainDirections.actionGlobalHomeFlowFragment(isDeeplink, addCardDirection, productId, groupId, orderId, checkoutId, typeNotification, idResult, msgBack, rsPay, giveawayId)

        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections = NavigationMainDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections = NavigationMainDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

        fun actionGlobalCheckoutFragment(groupId: String? = null, orderId: String? = null, checkoutId: String? = null): NavDirections = NavigationMainDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

        /**
         * msgBack defaults to the four-letter text "null", not a null reference, so the
         * destination receives a non-null string.
         */
        fun actionGlobalCardListFragment(msgBack: String? = "null", rsPay: Boolean = false): NavDirections = NavigationMainDirections.actionGlobalCardListFragment(msgBack, rsPay)

        fun actionGlobalSecretSettingsFragment(): NavDirections = NavigationMainDirections.actionGlobalSecretSettingsFragment()

        /**
         * total defaults to a two-character string of quote marks, not an empty string.
         */
        fun actionGlobalRateFragment(orderNumber: String, userId: String, total: String = "\"\""): NavDirections = NavigationMainDirections.actionGlobalRateFragment(orderNumber, userId, total)
    }
}
