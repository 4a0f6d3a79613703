/*
 * Builds the NavDirections objects that move the profile screen to its child screens, pairing each
 * action id with the argument Bundle that the destination reads. Actions without arguments use
 * ActionOnlyNavDirections. Two actions carry arguments through private data classes. The global
 * actions are forwarded unchanged to HomeNavigationDirections, so every direction is created
 * through the companion's factory functions.
 */
package com.obrarex.shopy.ui.view.profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor means no instance is ever made, so callers use only the companion
 * functions.
 */
class ProfileFragmentDirections private constructor() {
    /**
     * Arguments are written under the keys msgBack and rsPay, and the destination must read them
     * by the same names. The msgBack default is the four-letter text "null", not a Kotlin null, so
     * a call such as actionProfileFragmentToCardsFragment(true) puts that text into the Bundle.
     */
    private data class ActionProfileFragmentToCardsFragment(
        val rsPay: Boolean,
        val msgBack: String? = "null"
    ) : NavDirections {
        override fun getArguments(): Bundle
            = Bundle().apply {
                putString("msgBack", msgBack)
                putBoolean("rsPay", rsPay)
            }

        override fun getActionId(): Int = R.id.action_profileFragment_to_cardsFragment

    }

    /**
     * showTabBar defaults to true, so a call that passes only a url still puts showTabBar=true
     * into the Bundle.
     */
    private data class ActionProfileFragmentToWebViewFragment(
        val url: String,
        val showTabBar: Boolean = true
    ) : NavDirections {
        override fun getArguments(): Bundle
            = Bundle().apply {
                putString("url", url)
                putBoolean("showTabBar", showTabBar)
            }

        override fun getActionId(): Int = R.id.action_profileFragment_to_webViewFragment

    }

    companion object {
        fun actionProfileFragmentToEditProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_editProfileFragment)

        /**
         * This default repeats the data class default, so both paths give msgBack the same text.
         */
        fun actionProfileFragmentToCardsFragment(rsPay: Boolean, msgBack: String? = "null"):
            NavDirections = ActionProfileFragmentToCardsFragment(rsPay, msgBack)

        fun actionProfileFragmentToDirectionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_directionsFragment)

        fun actionProfileFragmentToOrderHistoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_orderHistoryFragment)

        fun actionProfileFragmentToMyGroupsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_myGroupsFragment)

        fun actionProfileFragmentToGiveawaysFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileFragment_to_giveawaysFragment)

        fun actionProfileFragmentToWebViewFragment(url: String, showTabBar: Boolean = true):
            NavDirections = ActionProfileFragmentToWebViewFragment(url, showTabBar)

        /**
         * The global actions keep the names and defaults of HomeNavigationDirections and pass
         * their arguments through untouched.
         */
        fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections =
            HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

        fun actionGlobalEventListFragment(): NavDirections =
            HomeNavigationDirections.actionGlobalEventListFragment()

        fun actionGlobalEventDetailFragment(id: String): NavDirections =
            HomeNavigationDirections.actionGlobalEventDetailFragment(id)

        fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
            HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

        fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
            HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

        /**
         * All three ids default to null, so callers pass by name only the one they have.
         */
        fun actionGlobalCheckoutFragment(
            groupId: String? = null,
            orderId: String? = null,
            checkoutId: String? = null
        ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(
            groupId,
            orderId,
            checkoutId
        )

        fun actionGlobalProductDetailFragment(id: String): NavDirections =
            HomeNavigationDirections.actionGlobalProductDetailFragment(id)

        fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
            NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
            fromNotification)

        fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
            HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
    }
}
