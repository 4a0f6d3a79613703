/*
 * Builds navigation actions for the addresses screen. One local action carries an address id as a
 * Long argument. The global actions take the same parameters and delegate them unchanged to
 * HomeNavigationDirections. Callers obtain every action through the companion object.
 */
package com.obrarex.shopy.ui.view.addresses

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor blocks instances, so the companion object is the only entry point.
 */
class AddressesFragmentDirections private constructor() {
  /**
   * As a data class, two actions built with the same addressId compare equal.
   */
  private data class ActionDirectionsFragmentToAddDirectionFragment(
    public val addressId: Long
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_directionsFragment_to_addDirectionFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The key must match the argument name the destination reads, or the id is not found
        // there.
        result.putLong("addressId", this.addressId)
        return result
      }
  }

  public companion object {
    public fun actionDirectionsFragmentToAddDirectionFragment(addressId: Long): NavDirections =
        ActionDirectionsFragmentToAddDirectionFragment(addressId)

    /**
     * When msgBack is omitted, it defaults to the four-character text "null", not to a null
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

    /**
     * All three ids default to null, so callers can pass any subset by name.
     */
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
