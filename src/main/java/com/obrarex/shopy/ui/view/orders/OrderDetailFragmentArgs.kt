/*
 * Wraps the order detail screen's orderId: toBundle stores it under "orderId" and fromBundle reads
 * it back.
 */
package com.obrarex.shopy.ui.view.orders

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
  val orderId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
      bundle.setClassLoader(OrderDetailFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("orderId")) {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      // The key must be present, but its value may be null, and a null passes through unchanged.
      return OrderDetailFragmentArgs(bundle.getString("orderId"))
    }
  }
}
