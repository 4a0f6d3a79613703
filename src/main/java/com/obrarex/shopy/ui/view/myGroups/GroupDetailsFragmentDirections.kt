/*
 * Builds the navigation actions that can start from the group details screen. Two actions belong
 * to this screen: each is a private data class whose action id is a fixed resource and whose
 * getArguments packs a fresh Bundle on every call. Every other companion method forwards its
 * arguments unchanged to HomeNavigationDirections, so code on this screen reaches the shared
 * destinations through one type. Because the actions are data classes, two actions with equal
 * arguments compare equal.
 */
package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor prevents instances; callers use only the companion methods.
 */
class GroupDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGroupDetailsFragmentToOrderDetailFragment(orderId: String?): NavDirections =
        ActionGroupDetailsFragmentToOrderDetailFragment(orderId)

    /**
     * showTabBar defaults to true, so a caller that passes only a url shows the tab bar.
     */
    fun actionGroupDetailsFragmentToWebViewFragment(url: String, showTabBar: Boolean = true):
        NavDirections = ActionGroupDetailsFragmentToWebViewFragment(url, showTabBar)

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
     * All three ids default to null and share one type, so naming them at the call site keeps
     * groupId, orderId and checkoutId from being swapped.
     */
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

  private data class ActionGroupDetailsFragmentToOrderDetailFragment(
    val orderId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupDetailsFragment_to_orderDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // orderId is written even when null, so the destination finds the key present with a null
        // value rather than absent.
        result.putString("orderId", this.orderId)
        return result
      }
  }

  private data class ActionGroupDetailsFragmentToWebViewFragment(
    val url: String,
    val showTabBar: Boolean = true
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupDetailsFragment_to_webViewFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("url", this.url)
        // The flag is always written, including its default of true.
        result.putBoolean("showTabBar", this.showTabBar)
        return result
      }
  }
}
