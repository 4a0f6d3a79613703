/*
 * Builds the navigation actions that lead away from the event list. Two private NavDirections
 * types carry an event id to the two detail screens. The companion object hands those out and
 * forwards every global action to HomeNavigationDirections. Callers only get the NavDirections
 * interface, so the concrete types stay hidden, and a NavController reads the action id and the
 * argument Bundle from it.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class EventListFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same id compare equal. getArguments builds a fresh
   * Bundle on each call and stores the id under the key "id".
   */
  private data class ActionEventListFragmentToEventDetailFragment(
    public val id: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_eventListFragment_to_eventDetailFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Has the same shape as the action above, and only the action id differs. The informal detail
   * screen therefore receives the id under the same "id" key.
   */
  private data class ActionEventListFragmentToInformalEventDetailFragment(
    public val id: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_eventListFragment_to_informalEventDetailFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionEventListFragmentToEventDetailFragment(id: String): NavDirections =
        ActionEventListFragmentToEventDetailFragment(id)

    public fun actionEventListFragmentToInformalEventDetailFragment(id: String): NavDirections =
        ActionEventListFragmentToInformalEventDetailFragment(id)

    /**
     * msgBack defaults to the four-letter text "null", not to a null reference. Both values are
     * passed through unchanged.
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
     * All three ids are nullable and default to null, so callers can name only the ids they have.
     */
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
