/*
 * Builds the NavDirections values that the product detail screen hands to the Android Navigation
 * controller. Each value pairs an action id from R.id with a Bundle of its arguments. Callers use
 * the companion object's factories, and the nested data classes behind them stay private. Actions
 * without arguments use the library's ActionOnlyNavDirections, and the global-action factories
 * return whatever HomeNavigationDirections builds for the same arguments.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor means the class is never instantiated, so only its companion object is
 * used.
 */
class ProductDetailFragmentDirections private constructor() {
  private data class ActionProductDetailFragmentSelf(
    val id: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailFragment_self

    /**
     * Keys must match the argument names the destination reads. A new Bundle is filled on each
     * call, so changing the returned one leaves this object untouched.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Carries three optional checkout ids, and any subset of them may be null. When the factory is
   * called with no arguments, all three are null.
   */
  private data class ActionProductDetailFragmentToCheckoutFragment(
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailFragment_to_checkoutFragment

    /**
     * Null ids are still stored under their keys, so the destination finds each key present with a
     * null value rather than missing.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }

  private data class ActionProductDetailFragmentToGroupsOfProductsFragment(
    val productId: String? = null,
    val userName: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailFragment_to_GroupsOfProductsFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("userName", this.userName)
        return result
      }
  }

  /**
   * Uses the same arguments and Bundle keys as the checkout action above, but is bound to a
   * different action id.
   */
  private data class ActionProductDetailFragmentToCheckoutFragment2(
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailFragment_to_checkoutFragment2

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }

  /**
   * vendorId is non-null, unlike the optional ids of the checkout and groups actions.
   */
  private data class ActionProductDetailFragmentToInnerShopFragment(
    val vendorId: String,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailFragment_to_innerShopFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("vendorId", this.vendorId)
        return result
      }
  }

  /**
   * showTabBar defaults to true, so a call with only a url yields a Bundle holding that url and
   * showTabBar = true.
   */
  private data class ActionProductDetailFragmentToWebViewFragment(
    val url: String,
    val showTabBar: Boolean = true,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_productDetailFragment_to_webViewFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("showTabBar", this.showTabBar)
        return result
      }
  }

  companion object {
    /**
     * The id is required and non-null and is stored under the "id" key.
     */
    public fun actionProductDetailFragmentSelf(id: String): NavDirections =
        ActionProductDetailFragmentSelf(id)

    /**
     * With no arguments, the library's ActionOnlyNavDirections replaces a private data class and
     * supplies an empty Bundle.
     */
    public fun actionProductDetailFragmentToCartFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_productDetailFragment_to_cartFragment)

    public fun
        actionProductDetailFragmentToCheckoutFragment(groupId: String? = null, orderId: String? =
        null, checkoutId: String? = null): NavDirections =
        ActionProductDetailFragmentToCheckoutFragment(groupId, orderId, checkoutId)

    public fun
        actionProductDetailFragmentToGroupsOfProductsFragment(productId: String? = null,
        userName: String? = null): NavDirections =
        ActionProductDetailFragmentToGroupsOfProductsFragment(productId, userName)

    public fun
        actionProductDetailFragmentToCheckoutFragment2(groupId: String? = null, orderId: String? =
        null, checkoutId: String? = null): NavDirections =
        ActionProductDetailFragmentToCheckoutFragment2(groupId, orderId, checkoutId)

    public fun
        actionProductDetailFragmentToInnerShopFragment(vendorId: String): NavDirections =
        ActionProductDetailFragmentToInnerShopFragment(vendorId)

    public fun actionProductDetailFragmentToWebViewFragment(url: String, showTabBar: Boolean =
        true): NavDirections = ActionProductDetailFragmentToWebViewFragment(url, showTabBar)

    /**
     * This factory and the global factories after it pass their arguments unchanged to
     * HomeNavigationDirections, so the action id and Bundle keys come from there.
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

    public fun actionGlobalCheckoutFragment(groupId: String? = null, orderId: String? = null,
        checkoutId: String? = null): NavDirections =
        HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId, checkoutId)

    public fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    /**
     * groupId may be null, but fromNotification has no default, so every caller must pass it.
     */
    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
