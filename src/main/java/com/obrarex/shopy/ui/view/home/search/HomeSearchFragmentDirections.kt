/*
 * Builds the navigation requests the home search screen uses to move to other screens. Each
 * private nested data class pairs one action id from R with the arguments it packs into a Bundle.
 * The companion's factory functions are the only way to get these requests, and they hand them
 * back as plain NavDirections. The rest of the companion functions forward straight to
 * HomeNavigationDirections, so global actions are reached from this screen through the same entry
 * point. A caller passes the returned object to a NavController's navigate, which reads the action
 * id and the argument Bundle.
 */
package com.obrarex.shopy.ui.view.home.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor keeps this type from being instantiated, so everything is reached
 * through the companion object.
 */
class HomeSearchFragmentDirections private constructor() {
    /**
     * Because this is a data class, two requests with the same id compare equal. The id is sent
     * under the key "id", so the target destination must read it back under that same name.
     */
    private data class ActionHomeSearchFragmentToStoreDetailFragment(val id: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_homeSearchFragment_to_storeDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                // The labelled this is needed because inside apply the bare receiver is the
                // Bundle, which has no id property.
                putString("id", this@ActionHomeSearchFragmentToStoreDetailFragment.id)
            }
    }

    private data class ActionHomeSearchFragmentToProductDetailFragment(val id: String) :
        NavDirections {
        override fun getActionId(): Int =
            R.id.action_homeSearchFragment_to_productDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                putString("id", this@ActionHomeSearchFragmentToProductDetailFragment.id)
            }
    }

    /**
     * Both filters are optional, and leaving one out keeps it null.
     */
    private data class ActionHomeSearchFragmentToSearchProductFragment(
        val productType: String? = null,
        val productVendor: String? = null,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_homeSearchFragment_to_searchProductFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                // putString stores the key even when the value is null, so the destination always
                // finds both keys, though either may hold null.
                putString("productType", this@ActionHomeSearchFragmentToSearchProductFragment.productType)
                putString("productVendor", this@ActionHomeSearchFragmentToSearchProductFragment.productVendor)
            }
    }

    private data class ActionHomeSearchFragmentToInformalEventDetailFragment(
        val id: String,
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_homeSearchFragment_to_informalEventDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                putString("id", this@ActionHomeSearchFragmentToInformalEventDetailFragment.id)
            }
    }

    private data class ActionHomeSearchFragmentToEventDetailFragment(val id: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_homeSearchFragment_to_eventDetailFragment

        override fun getArguments(): Bundle
            = Bundle().apply {
                putString("id", this@ActionHomeSearchFragmentToEventDetailFragment.id)
            }
    }

    /**
     * Each factory hides the concrete private class and returns only the NavDirections interface,
     * so callers can read the arguments back only through getArguments.
     */
    companion object {
        fun actionHomeSearchFragmentToStoreDetailFragment(id: String): NavDirections =
            ActionHomeSearchFragmentToStoreDetailFragment(id)

        fun actionHomeSearchFragmentToProductDetailFragment(id: String): NavDirections =
            ActionHomeSearchFragmentToProductDetailFragment(id)

        fun actionHomeSearchFragmentToSearchProductFragment(
            productType: String? = null,
            productVendor: String? = null
        ): NavDirections =
            ActionHomeSearchFragmentToSearchProductFragment(productType, productVendor)

        fun actionHomeSearchFragmentToInformalEventDetailFragment(id: String): NavDirections =
            ActionHomeSearchFragmentToInformalEventDetailFragment(id)

        fun actionHomeSearchFragmentToEventDetailFragment(id: String): NavDirections =
            ActionHomeSearchFragmentToEventDetailFragment(id)

        /**
         * When msgBack is left out, the four-character string "null" is forwarded rather than a
         * null reference, so the receiving side gets that text.
         */
        fun actionGlobalCardListFragment(
            rsPay: Boolean,
            msgBack: String? = "null",
        ): NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

        fun actionGlobalEventListFragment(): NavDirections =
            HomeNavigationDirections.actionGlobalEventListFragment()

        fun actionGlobalEventDetailFragment(id: String): NavDirections =
            HomeNavigationDirections.actionGlobalEventDetailFragment(id)

        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
            HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
            HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

        /**
         * All three ids default to null, so a call with no arguments forwards three nulls.
         */
        fun actionGlobalCheckoutFragment(
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null
        ): NavDirections =
            HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

        fun actionGlobalProductDetailFragment(id: String): NavDirections =
            HomeNavigationDirections.actionGlobalProductDetailFragment(id)

        fun actionGlobalGroupDetailsFragment(
            groupId: String?,
            fromNotification: Boolean
        ): NavDirections =
            HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)


        fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
            HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
    }
}
