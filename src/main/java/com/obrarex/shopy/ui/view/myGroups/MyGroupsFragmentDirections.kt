/*
 * Builds the NavDirections objects this screen uses to navigate: one local action to group details
 * and a set of global actions. Each global action passes its arguments unchanged to the matching
 * HomeNavigationDirections factory. Callers must go through the companion factories, because both
 * the outer constructor and the action class are private.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class MyGroupsFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same group id and flag compare equal.
   */
  private data class ActionMyGroupsFragmentToGroupDetailsFragment(
    public val groupId: String?,
    public val fromNotification: Boolean,
  ) : NavDirections {
    /**
     * The action id is fixed, so only the arguments differ between instances.
     */
    public override fun getActionId(): Int =
        R.id.action_myGroupsFragment_to_groupDetailsFragment

    public override fun getArguments(): Bundle
      {
        // A new Bundle is built on each call. The keys "groupId" and "fromNotification" must match
        // the argument names the destination reads, and a null groupId is still stored under its
        // key.
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putBoolean("fromNotification", this.fromNotification)
        return result
      }
  }

  public companion object {
    public fun actionMyGroupsFragmentToGroupDetailsFragment(groupId: String?,
        fromNotification: Boolean): NavDirections =
        ActionMyGroupsFragmentToGroupDetailsFragment(groupId, fromNotification)

    /**
     * When msgBack is omitted, its default is passed straight through to the home graph's factory.
     */
    public fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"): NavDirections
        = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    public fun actionGlobalEventListFragment(): NavDirections =
        HomeNavigationDirections.actionGlobalEventListFragment()

    public fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    public fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * All three ids default to null, so callers can pass any subset of them by name.
     */
    public fun actionGlobalCheckoutFragment(groupId: String? = null, orderId: String? = null,
        checkoutId: String? = null): NavDirections =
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
