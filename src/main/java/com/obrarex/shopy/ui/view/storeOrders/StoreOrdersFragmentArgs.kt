/*
 * Carries one navigation argument, an order id, between a Bundle or SavedStateHandle and a typed
 * object. Both readers and both writers use the same "order_id" key, so a value written by
 * toBundle reads back unchanged through fromBundle.
 */
package com.obrarex.shopy.ui.view.storeOrders

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * When no id is given, orderId holds the four-letter text "null", not a null reference.
 */
data class StoreOrdersFragmentArgs(
  val orderId: String? =
      "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("order_id", this.orderId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("order_id", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreOrdersFragmentArgs {
      bundle.setClassLoader(StoreOrdersFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("order_id")) {
        __orderId = bundle.getString("order_id")
      } else {
        // An absent key yields that same "null" text, while a present key holding null yields a
        // real null.
        __orderId = "null"
      }
      return StoreOrdersFragmentArgs(__orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreOrdersFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("order_id")) {
        __orderId = savedStateHandle["order_id"]
      } else {
        __orderId = "null"
      }
      return StoreOrdersFragmentArgs(__orderId)
    }
  }
}
