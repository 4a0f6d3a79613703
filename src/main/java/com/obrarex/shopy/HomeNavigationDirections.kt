/*
 * Gathers factory functions for the global navigation actions and hides the classes behind them.
 * Each factory wraps its arguments in a private data class whose getActionId returns a fixed R.id
 * action and whose getArguments copies each field into a new Bundle under a key equal to the field
 * name. The event list action takes no arguments, so it reuses ActionOnlyNavDirections instead of
 * a custom class. A NavController given the returned NavDirections navigates with that id and
 * bundle; no state is kept between calls.
 */
package com.obrarex.shopy

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

@Suppress("UNUSED")
class HomeNavigationDirections private constructor() {

    companion object {

        /**
         * The default for msgBack is the four-character text "null", not a null reference. Leaving
         * it out still stores that string in the bundle, while passing null explicitly stores a
         * null under the key.
         */
        fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections = ActionGlobalCardListFragment(
            rsPay, msgBack
        )

        fun actionGlobalEventListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_eventListFragment)

        fun actionGlobalEventDetailFragment(id: String): NavDirections = ActionGlobalEventDetailFragment(id)

        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections = ActionGlobalOrderDetailFragment(orderId)

        fun actionGlobalInnerShopFragment(vendorId: String): NavDirections = ActionGlobalInnerShopFragment(vendorId)

        /**
         * Every parameter defaults to null, and getArguments still writes all three keys. The
         * bundle therefore always carries groupId, orderId and checkoutId, even when none is
         * given.
         */
        fun actionGlobalCheckoutFragment(groupId: String? = null, orderId: String? = null, checkoutId: String? = null): NavDirections = ActionGlobalCheckoutFragment(
            groupId,
            orderId,
            checkoutId
        )

        fun actionGlobalProductDetailFragment(id: String): NavDirections = ActionGlobalProductDetailFragment(id)

        fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections = ActionGlobalGroupDetailsFragment(
            groupId,
            fromNotification
        )

        fun actionGlobalGroupShareFragment(groupId: String?): NavDirections = ActionGlobalGroupShareFragment(groupId)

    }

    /**
     * As a data class, two instances built from the same groupId compare equal and have the same
     * hash code.
     */
    private data class ActionGlobalGroupShareFragment(val groupId: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_groupShareFragment

        override fun getArguments(): Bundle
            = Bundle().apply { putString("groupId", this@ActionGlobalGroupShareFragment.groupId) }

    }

    private data class ActionGlobalGroupDetailsFragment(val groupId: String?, val fromNotification: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_groupDetailsFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                // Both keys are written on every call, so a null groupId reaches the destination
                // as an explicit null entry next to the fromNotification flag.
                putString("groupId", this@ActionGlobalGroupDetailsFragment.groupId); putBoolean("fromNotification", this@ActionGlobalGroupDetailsFragment.fromNotification)
            }

    }

    /**
     * The key name "id" is also used by the event detail action. Each class pairs it with its own
     * action id, so the two destinations stay distinct.
     */
    private data class ActionGlobalProductDetailFragment(val id: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_productDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply { putString("id", this@ActionGlobalProductDetailFragment.id) }

    }

    private data class ActionGlobalCheckoutFragment(val groupId: String? = null, val orderId: String? = null, val checkoutId: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_checkoutFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                putString("groupId", this@ActionGlobalCheckoutFragment.groupId)
                putString("orderId", this@ActionGlobalCheckoutFragment.orderId)
                putString("checkoutId", this@ActionGlobalCheckoutFragment.checkoutId)
            }

    }

    private data class ActionGlobalInnerShopFragment(val vendorId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_innerShopFragment

        override fun getArguments(): Bundle
            = Bundle().apply { putString("vendorId", this@ActionGlobalInnerShopFragment.vendorId) }

    }

    private data class ActionGlobalOrderDetailFragment(val orderId: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_orderDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply { putString("orderId", this@ActionGlobalOrderDetailFragment.orderId) }

    }

    private data class ActionGlobalEventDetailFragment(val id: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_eventDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply { putString("id", this@ActionGlobalEventDetailFragment.id) }

    }

    private data class ActionGlobalCardListFragment(val rsPay: Boolean, val msgBack: String? = "null") : NavDirections {
        override fun getActionId(): Int = R.id.action_global_cardListFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                // Bundle lookups are by key, so writing msgBack before rsPay has no effect on how
                // the destination reads them.
                putString("msgBack", this@ActionGlobalCardListFragment.msgBack); putBoolean("rsPay", this@ActionGlobalCardListFragment.rsPay)
            }

    }

}
