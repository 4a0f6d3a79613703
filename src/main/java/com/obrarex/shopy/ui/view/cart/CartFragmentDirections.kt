/*
 * Builds the navigation from the cart to checkout; the private constructor leaves the companion
 * factory as the only entry point.
 */
package com.obrarex.shopy.ui.view.cart

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.R

class CartFragmentDirections private constructor() {
  private data class ActionCartFragmentToCheckoutFragment(
    val groupId: String? = null,
    val orderId: String? = null,
    val checkoutId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cartFragment_to_checkoutFragment

    /**
     * The keys groupId, orderId and checkoutId are the ones CheckoutFragmentArgs.fromBundle reads,
     * so a rename has to change both.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("groupId", this.groupId)
      result.putString("orderId", this.orderId)
      result.putString("checkoutId", this.checkoutId)
      return result
    }
  }

  companion object {
    fun actionCartFragmentToCheckoutFragment(groupId: String? = null, orderId: String? = null, checkoutId: String? = null): NavDirections =
        ActionCartFragmentToCheckoutFragment(groupId, orderId, checkoutId)
  }
}
