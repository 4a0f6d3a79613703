/*
 * Navigation directions reachable from GiveawaysActivity. Each function forwards its arguments
 * unchanged to the matching global action in HomeNavigationDirections and returns that
 * NavDirections. The private constructor leaves only the companion functions as entry points.
 */
package com.obrarex.shopy.ui.view.giveaways

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections

class GiveawaysActivityDirections private constructor() {
  companion object {
    @CheckResult
    public fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections =
        HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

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
     * All three ids default to null, so callers pass only the ones they have, usually by name.
     */
    @CheckResult
    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null,
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    @CheckResult
    public fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    /**
     * fromNotification has no default and must always be given alongside the possibly null group
     * id.
     */
    @CheckResult
    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    @CheckResult
    public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
