/*
 * Rebuilds checkout's three optional ids from the Bundle that CartFragmentDirections writes, and
 * writes them back under the same keys.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutFragmentArgs(
  val groupId: String? = null,
  val orderId: String? = null,
  val checkoutId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("groupId", this.groupId)
    result.putString("orderId", this.orderId)
    result.putString("checkoutId", this.checkoutId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckoutFragmentArgs {
      bundle.setClassLoader(CheckoutFragmentArgs::class.java.classLoader)
      // Each missing key reads as null, so checkout may get any mix of the ids.
      return CheckoutFragmentArgs(bundle.getString("groupId"), bundle.getString("orderId"), bundle.getString("checkoutId"))
    }
  }
}
