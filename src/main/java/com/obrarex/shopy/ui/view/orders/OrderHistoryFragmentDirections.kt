/*
 * Builds the NavDirections used to leave the order history screen. The only local action, to order
 * detail, is a private data class that returns its own action id and packs orderId into a Bundle.
 * Every other factory passes its arguments unchanged to HomeNavigationDirections, so those global
 * actions are defined in one place. The private constructor means callers use only the companion's
 * functions.
 */
package com.obrarex.shopy.ui.view.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

public class OrderHistoryFragmentDirections private constructor() {
  public companion object {
    public fun actionOrderHistoryFragmentToOrderDetailFragment(orderId: String?): NavDirections =
        ActionOrderHistoryFragmentToOrderDetailFragment(orderId)

    /**
     * msgBack defaults to the four-character string "null", not a null reference.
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
     * All three ids default to null, so a caller can pass only the one that applies.
     */
    public fun actionGlobalCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null,
    ): NavDirections = HomeNavigationDirections.actionGlobalCheckoutFragment(groupId,
        orderId, checkoutId)

    public fun actionGlobalProductDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalProductDetailFragment(id)

    public fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean):
        NavDirections = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId,
        fromNotification)

    public fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }

  /**
   * As a data class, two instances with the same orderId compare equal.
   */
  private data class ActionOrderHistoryFragmentToOrderDetailFragment(
    public val orderId: String?,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_orderHistoryFragment_to_orderDetailFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // A null orderId is still stored under the key as a null value. The destination must read
        // it back with the same "orderId" key.
        result.putString("orderId", this.orderId)
        return result
      }
  }
}
