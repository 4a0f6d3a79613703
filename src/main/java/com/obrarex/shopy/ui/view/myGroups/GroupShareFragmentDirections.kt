/*
 * Builds the navigation actions that can start from the group share screen. The one local action,
 * to checkout, is a private data class that returns a fixed action id and packs its three nullable
 * ids into a new Bundle on each getArguments call. Every other companion method forwards its
 * arguments unchanged to HomeNavigationDirections for the shared global destinations.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class GroupShareFragmentDirections private constructor() {
  companion object {
    /**
     * This uses the screen's own checkout action id; actionGlobalCheckoutFragment below takes the
     * same three arguments but uses the global route.
     */
    fun actionGroupShareFragmentToCheckoutFragment(
      groupId: String? = null,
      
      orderId: String? = null,
      
      checkoutId: String? = null
    ): NavDirections = ActionGroupShareFragmentToCheckoutFragment(groupId, orderId, checkoutId)

    /**
     * msgBack defaults to the text "null", a non-null string, so a caller that omits it passes
     * that text.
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

    fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      
      orderId: String? = null,
      
      checkoutId: String? = null
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }

  /**
   * The null defaults let the action be built with no arguments, matching the companion method's
   * defaults.
   */
  private data class ActionGroupShareFragmentToCheckoutFragment(
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupShareFragment_to_checkoutFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // All three keys are always written, even when null, so the destination finds every key
        // present.
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }
}
