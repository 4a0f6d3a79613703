/*
 * Builds the NavDirections used to navigate away from the edit-profile screen. The change-password
 * action is local and takes no arguments, so it is wrapped in ActionOnlyNavDirections. Every other
 * method passes its arguments unchanged to the matching global action in HomeNavigationDirections,
 * so callers can use this one class. The private constructor leaves the companion functions as the
 * only way in.
 */
package com.obrarex.shopy.ui.view.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class EditProfileFragmentDirections private constructor() {
  companion object {
    fun actionEditProfileFragmentToFChangePassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editProfileFragment_to_f_changePassword)

    /**
     * msgBack defaults to the four-character string "null", not a null value, and is passed on as
     * it is.
     */
    fun actionGlobalCardListFragment(
      rsPay: Boolean,
      msgBack: String? = "null"
    ): NavDirections = HomeNavigationDirections.actionGlobalCardListFragment(rsPay, msgBack)

    fun actionGlobalEventListFragment(): NavDirections =
        HomeNavigationDirections.actionGlobalEventListFragment()

    fun actionGlobalEventDetailFragment(id: String): NavDirections =
        HomeNavigationDirections.actionGlobalEventDetailFragment(id)

    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalInnerShopFragment(vendorId: String): NavDirections =
        HomeNavigationDirections.actionGlobalInnerShopFragment(vendorId)

    /**
     * All three ids are optional and default to null, so callers pass only the ones they have.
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
}
