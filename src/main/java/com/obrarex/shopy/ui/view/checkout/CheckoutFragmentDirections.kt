/*
 * Lists the navigation actions checkout can take: one local action to the address screen and two
 * global ones.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R

class CheckoutFragmentDirections private constructor() {
  private data class ActionCheckoutFragmentToAddDirectionFragment(val addressId: Long) : NavDirections {
    override fun getActionId(): Int = R.id.action_checkoutFragment_to_addDirectionFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Stored as a long, so the address screen must read addressId as a long too.
      result.putLong("addressId", this.addressId)
      return result
    }
  }

  companion object {
    fun actionCheckoutFragmentToAddDirectionFragment(addressId: Long): NavDirections =
        ActionCheckoutFragmentToAddDirectionFragment(addressId)

    /**
     * Both global actions hand off to HomeNavigationDirections, so their ids and argument keys are
     * defined there.
     */
    fun actionGlobalOrderDetailFragment(orderId: String?): NavDirections =
        HomeNavigationDirections.actionGlobalOrderDetailFragment(orderId)

    fun actionGlobalGroupDetailsFragment(groupId: String?, fromNotification: Boolean): NavDirections =
        HomeNavigationDirections.actionGlobalGroupDetailsFragment(groupId, fromNotification)
  }
}
