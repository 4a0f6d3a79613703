/*
 * Exposes global navigation actions under the wallet screen's name. Each function forwards its
 * arguments unchanged to the matching HomeNavigationDirections builder and returns the
 * NavDirections it builds, which a NavController can then navigate with.
 */
package com.obrarex.shopy.ui.view.wallet

import androidx.navigation.NavDirections

import com.obrarex.shopy.HomeNavigationDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class WalletFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections =
        HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    fun actionGlobalEventListFragment(): NavDirections = HomeNavigationDirections.actionGlobalEventListFragment()

    fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * All three identifiers default to null, so a caller can pass only the one it has, by name;
     * for example, checkoutId alone.
     */
    fun actionGlobalCheckoutFragment(
        groupId: String? = null,
        orderId: String? = null,
        checkoutId: String? = null
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

    fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections =
        HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

    fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
