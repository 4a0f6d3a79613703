/*
 * Supplies the receipt screen's navigation actions. It has no action of its own, and every method
 * forwards its arguments unchanged to the matching global action in HomeNavigationDirections. The
 * private constructor leaves the companion object as the only way in.
 */
package com.obrarex.shopy.ui.view.events

import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections

class EventReceiptFragmentDirections private constructor() {
  public companion object {
    /**
     * msgBack defaults to the literal text "null" rather than a null reference, matching the event
     * list's version.
     */
    public fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"):
        NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    public fun actionGlobalEventListFragment(): NavDirections =
        HomeNavigationDirections.actionGlobalEventListFragment()

    public fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    public fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * Each id defaults to null, so callers pass by name only the ids they have.
     */
    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null,
    ): NavDirections =
        HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

    public fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
