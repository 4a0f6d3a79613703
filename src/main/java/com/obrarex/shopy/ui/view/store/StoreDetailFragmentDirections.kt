/*
 * Builds the navigation actions that can be taken from the store detail screen. The only local
 * action opens product detail and carries the product id under the key "id". The companion's
 * global actions forward to HomeNavigationDirections with the same arguments.
 */
package com.obrarex.shopy.ui.view.store

import android.os.Bundle
import androidx.navigation.NavDirections

import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor leaves the companion as the only way to obtain directions.
 */
class StoreDetailFragmentDirections private constructor() {
  /**
   * Being a data class gives equality by id, so two actions for the same product compare equal.
   */
  private data class ActionStoreDetailFragmentToProductDetailFragment(
    public val id: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_storeDetailFragment_to_productDetailFragment

    /**
     * A new Bundle is built on each call, holding only the product id.
     */
    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    /**
     * Used by StoreDetailFragment when an item, promotion or banner leads to a product.
     */
    public fun actionStoreDetailFragmentToProductDetailFragment(id: String): NavDirections =
        ActionStoreDetailFragmentToProductDetailFragment(id)

    /**
     * The global actions add no logic of their own, so their arguments and defaults go through
     * unchanged.
     */
    public fun actionGlobalCardListFragment(rsPay: Boolean, msgBack: String? = "null"):
        NavDirections =
        HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    public fun actionGlobalEventListFragment(): NavDirections =
        HomeNavigationDirections.actionGlobalEventListFragment()

    public fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    public fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    public fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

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
