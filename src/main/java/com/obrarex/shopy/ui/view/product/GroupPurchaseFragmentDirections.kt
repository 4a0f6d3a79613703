/*
 * Builds NavDirections objects for leaving the group purchase screen. Three private data classes
 * each pair a fixed action id with an argument Bundle, for checkout, web view and product detail
 * destinations. Companion factory functions are the only way to build them and return just the
 * NavDirections interface. The remaining companion functions forward their arguments unchanged to
 * matching global actions on HomeNavigationDirections. The private constructor means the outer
 * class is never instantiated.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class GroupPurchaseFragmentDirections private constructor() {
  /**
   * All three ids are optional and default to null; putString stores null values too, so each key
   * is always present in the argument Bundle.
   */
  private data class ActionGroupsOfProductsFragmentToCheckoutFragment(
    public val groupId: String? = null,
    public val orderId: String? = null,
    public val checkoutId: String? = null
  ) : NavDirections {
    /**
     * Uses the local action defined for the GroupsOfProductsFragment, not the global checkout
     * action.
     */
    public override fun getActionId(): Int = R.id.action_GroupsOfProductsFragment_to_checkoutFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }

  /**
   * url is required, while showTabBar defaults to true when the caller omits it.
   */
  private data class ActionGroupsOfProductsFragmentToWebViewFragment(
    public val url: String,
    public val showTabBar: Boolean = true
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_GroupsOfProductsFragment_to_webViewFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("url", this.url)
        // Stored as a boolean, so readers must use getBoolean under "showTabBar".
        result.putBoolean("showTabBar", this.showTabBar)
        return result
      }
  }

  /**
   * Holds a single required, non-null product id.
   */
  private data class ActionGroupsOfProductsFragmentToProductDetailFragment(
    public val id: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_GroupsOfProductsFragment_to_productDetailFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    /**
     * Defaults mirror the data class, so calling with no arguments yields a direction whose Bundle
     * maps all three keys to null.
     */
    @SuppressWarnings("CheckResult")
    public fun actionGroupsOfProductsFragmentToCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = ActionGroupsOfProductsFragmentToCheckoutFragment(groupId, orderId, checkoutId)

    @SuppressWarnings("CheckResult")
    public fun actionGroupsOfProductsFragmentToWebViewFragment(url: String, showTabBar: Boolean =
        true): NavDirections = ActionGroupsOfProductsFragmentToWebViewFragment(url, showTabBar)

    @SuppressWarnings("CheckResult")
    public fun actionGroupsOfProductsFragmentToProductDetailFragment(id: String): NavDirections =
        ActionGroupsOfProductsFragmentToProductDetailFragment(id)

    /**
     * Passes rsPay and msgBack through unchanged, including msgBack's default when omitted.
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
     * Takes the same arguments as actionGroupsOfProductsFragmentToCheckoutFragment but resolves
     * through HomeNavigationDirections instead of the local action id.
     */
    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

    public fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    /**
     * groupId may be null, while fromNotification must always be given.
     */
    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

    public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
