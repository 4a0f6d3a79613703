/*
 * Carries the single vendorId argument for the inner shop screen, converting it to and from a
 * Bundle or a SavedStateHandle under the key "vendorId". Output of toBundle read back by
 * fromBundle gives an equal instance.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InnerShopFragmentArgs(
  val vendorId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("vendorId", this.vendorId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("vendorId", this.vendorId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InnerShopFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // class's loader.
      bundle.classLoader = InnerShopFragmentArgs::class.java.classLoader
      val __vendorId : String?
      if (bundle.containsKey("vendorId")) {
        __vendorId = bundle.getString("vendorId")
        // A key that is present but holds null is rejected just like a missing key, because
        // vendorId is non-null.
        if (__vendorId == null) {
          throw IllegalArgumentException("Argument \"vendorId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
      }
      return InnerShopFragmentArgs(__vendorId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InnerShopFragmentArgs {
      val __vendorId : String?
      if (savedStateHandle.contains("vendorId")) {
        __vendorId = savedStateHandle["vendorId"]
        // The same two checks as fromBundle apply: a missing key or a stored null both throw
        // IllegalArgumentException.
        if (__vendorId == null) {
          throw IllegalArgumentException("Argument \"vendorId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
      }
      return InnerShopFragmentArgs(__vendorId)
    }
  }
}
