/*
 * Exposes this screen's navigation actions by forwarding each call, arguments unchanged, to the
 * matching global action in HomeNavigationDirections. These destinations therefore share the
 * targets that the global actions define for the whole graph. The private constructor leaves only
 * the companion methods, and each returns a NavDirections for a NavController to navigate with.
 */
package com.obrarex.shopy.ui.view.ccr

import androidx.navigation.NavDirections

import com.obrarex.shopy.HomeNavigationDirections

class CCRFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCardListFragment(
      rsPay: Boolean,
      msgBack: String? = "null"
    ): NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    fun actionGlobalEventListFragment(): NavDirections = HomeNavigationDirections.actionGlobalEventListFragment()

    fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * All three ids default to null, so a caller can pass only the one it has, by named argument,
     * and leave the others unset.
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
