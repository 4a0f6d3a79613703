/*
 * Carries the single required orderId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle, both under the key "orderId". Both readers reject a missing key or a null
 * value with IllegalArgumentException, so a built instance always holds a non-null id.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddPickerFragmentArgs(
  val orderId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("orderId", this.orderId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("orderId", this.orderId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddPickerFragmentArgs {
      bundle.setClassLoader(AddPickerFragmentArgs::class.java.classLoader)
      val __orderId : String?
      if (bundle.containsKey("orderId")) {
        __orderId = bundle.getString("orderId")
        // containsKey alone is not enough, since a key explicitly stored with null passes it, so
        // the value is checked again.
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return AddPickerFragmentArgs(__orderId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddPickerFragmentArgs {
      val __orderId : String?
      if (savedStateHandle.contains("orderId")) {
        // Same checks as fromBundle, read through the handle's get operator, which also yields
        // null for a present key holding null.
        __orderId = savedStateHandle["orderId"]
        if (__orderId == null) {
          throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
      }
      return AddPickerFragmentArgs(__orderId)
    }
  }
}
