/*
 * Builds NavDirections for leaving the search product screen. It offers one action to the product
 * detail screen that carries an id, one action to the cart with no arguments, and a set of global
 * actions that pass their arguments straight to HomeNavigationDirections. Building a direction
 * does not navigate by itself, so callers hand the returned object to a NavController, and
 * @CheckResult flags calls whose result is dropped. The private constructor blocks instances, so
 * every entry point lives in the companion object.
 */
package com.obrarex.shopy.ui.view.product

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class SearchProductFragmentDirections private constructor() {
    /**
     * Callers see this only as NavDirections returned by the factory below, and data class
     * equality compares the id.
     */
    private data class ActionSearchProductFragmentToProductDetailFragment(
        public val id: String
    ) : NavDirections {
        public override fun getActionId(): Int =
            R.id.action_searchProductFragment_to_productDetailFragment

        /**
         * Places the id under the key "id", which the product detail destination reads back from
         * its arguments.
         */
        public override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    public companion object {
        @CheckResult
        public fun actionSearchProductFragmentToProductDetailFragment(id: String):
                NavDirections = ActionSearchProductFragmentToProductDetailFragment(id)

        @CheckResult
        public fun actionSearchProductFragmentToCartFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_searchProductFragment_to_cartFragment)

        @CheckResult
        public fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"):
                NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack
        )

        @CheckResult
        public fun actionGlobalEventListFragment(): NavDirections =
                HomeNavigationDirections.actionGlobalEventListFragment()

        @CheckResult
        public fun actionGlobalEventDetailFragment(id: String): NavDirections =
                HomeNavigationDirections.actionGlobalEventDetailFragment(id)

        @CheckResult
        public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
                HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

        @CheckResult
        public fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
                HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

        /**
         * All three ids default to null, so a caller can pass only the one it has, for example
         * checkoutId alone.
         */
        @CheckResult
        public fun actionGlobalCheckoutFragment(
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null
        ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId,
                checkoutId)

        @CheckResult
        public fun actionGlobalProductDetailFragment(id: String): NavDirections =
                HomeNavigationDirections.actionGlobalProductDetailFragment(id)

        @CheckResult
        public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
                NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
                fromNotification)

        @CheckResult
        public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
                HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
    }
}
