/*
 * Builds the NavDirections objects for the navigation actions that leave the home group screen.
 * Two private data classes each pair an action id with a Bundle of string arguments, and the
 * companion's factory functions are the only way to create them, since the outer class has a
 * private constructor. The global actions build nothing here and forward to
 * HomeNavigationDirections, so their ids and argument keys are defined there.
 */
package com.obrarex.shopy.ui.view.homeGroup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class HomeGroupFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same three ids are equal, so directions compare by
   * value.
   */
  private data class ActionHomeGroupFragmentToCheckoutFragment(
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeGroupFragment_to_checkoutFragment

    override fun getArguments(): Bundle
      {
        // Each call builds a new Bundle, and null ids are still written under their keys, so the
        // destination finds every key present, some holding null.
        val result = Bundle()
        result.putString("groupId", this.groupId)
        result.putString("orderId", this.orderId)
        result.putString("checkoutId", this.checkoutId)
        return result
      }
  }

  private data class ActionHomeGroupFragmentToProductDetailFragment(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeGroupFragment_to_productDetailFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The key "id" must match the argument name the destination reads, or the value will not
        // reach it.
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    /**
     * All three ids default to null, so a call with no arguments gives a Bundle with three null
     * entries.
     */
    fun actionHomeGroupFragmentToCheckoutFragment(
      groupId: String? = null,
      orderId: String? = null,
      checkoutId: String? = null
    ): NavDirections = ActionHomeGroupFragmentToCheckoutFragment(groupId, orderId, checkoutId)

    fun actionHomeGroupFragmentToProductDetailFragment(id: String): NavDirections =
        ActionHomeGroupFragmentToProductDetailFragment(id)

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

    /**
     * Both values are passed through unchanged, and a null groupId is allowed here.
     */
    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections
        = HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)

    fun actionGlobalGroupShareFragment(groupId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalGroupShareFragment(groupId)
  }
}
