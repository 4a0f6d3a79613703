/*
 * Builds NavDirections objects for leaving the store search screen. The store detail action is
 * defined here and sends the store id in a Bundle under the key "id". Every other factory passes
 * its arguments unchanged to the global action of the same name in HomeNavigationDirections, so
 * those routes are shared with other screens. The private constructor means callers can only use
 * the companion factories.
 */
package com.obrarex.shopy.ui.view.store

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class SearchStoreFragmentDirections private constructor() {

    /**
     * Private, so callers only ever receive it typed as NavDirections; as a data class, two
     * instances with the same id are equal.
     */
    private data class ActionSearchStoreFragmentToStoreDetailFragment(

        val id: String

    ) : NavDirections {

        /**
         * The navigation controller uses this resource id to look up the store detail destination.
         */
        override fun getActionId(): Int = R.id.action_searchStoreFragment_to_storeDetailFragment

        override fun getArguments(): Bundle

            {

                // A fresh Bundle on every call, so changing one returned Bundle does not affect
                // later calls.
                val __result = Bundle()

                __result.putString("id", this@ActionSearchStoreFragmentToStoreDetailFragment.id)

                return __result
            }

    }

    companion object {

        fun actionSearchStoreFragmentToStoreDetailFragment(id: String): NavDirections =
            ActionSearchStoreFragmentToStoreDetailFragment(id)

        /**
         * rsPay has no default, so every caller must supply it; msgBack defaults to the text
         * "null", not a null reference.
         */
        fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"):
                NavDirections =
            HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

        fun actionGlobalEventListFragment(): NavDirections =
            HomeNavigationDirections.actionGlobalEventListFragment()

        fun actionGlobalEventDetailFragment(id: String): NavDirections =
            HomeNavigationDirections.actionGlobalEventDetailFragment(id)

        fun actionGlobalOrderDetailFragment(orderId: String?):
                NavDirections = HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalInnerShopFragment(vendorId: String):
                NavDirections = HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

        /**
         * All three ids default to a real null, so a caller can name only the one it has, e.g.
         * orderId = "42" leaves groupId and checkoutId null.
         */
        fun actionGlobalCheckoutFragment(
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null,
        ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(
            groupId,
            orderId,
            checkoutId,
        )

        fun actionGlobalProductDetailFragment(id: String): NavDirections =
            HomeNavigationDirections.actionGlobalProductDetailFragment(id)

        /**
         * fromNotification has no default, so every caller must choose it.
         */
        fun actionGlobalGroupDetailsFragment(groupId: String?,
                fromNotification: Boolean):
                NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
                fromNotification)

        fun actionGlobalGroupShareFragment(groupId: String?):
                NavDirections = HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)

    }

}
