/*
 * Supplies the navigation actions available from the inner shop screen: one local action to
 * product detail, built here, and global actions forwarded unchanged to HomeNavigationDirections.
 * Callers hand the returned NavDirections to a NavController, which reads the action id and the
 * argument Bundle.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

@Suppress("NOTHING_TO_INLINE")
class InnerShopFragmentDirections private constructor() {
  /**
   * Private, so callers get it only through the companion factory; as a data class, two instances
   * with the same id are equal.
   */
  private data class ActionInnerShopFragmentToProductDetailFragment(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_innerShopFragment_to_productDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The product id travels under the key "id", which the destination must read with that
        // same key.
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    public fun actionInnerShopFragmentToProductDetailFragment(id: String): NavDirections =
        ActionInnerShopFragmentToProductDetailFragment(id)

    /**
     * When msgBack is omitted, the value passed on is the four-letter string "null", not a null
     * reference.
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

    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null,
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId, orderId,
        checkoutId)

    public fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
