/*
 * Holds the optional order for the bill detail screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "order". Writing picks parcelable or serializable storage
 * depending on which interface ShipmentsStore implements. Reading from a Bundle accepts either
 * form and throws if the type implements neither. Reading from a SavedStateHandle takes the stored
 * value directly. In both read paths a missing key gives a null order.
 */
package com.obrarex.shopy.ui.view.bill

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore

import java.io.Serializable

data class DetailBillFragmentArgs(
  val order: ShipmentsStore? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the class, not the instance; if ShipmentsStore implemented neither
    // interface, nothing would be written and reading back would give a null order.
    if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
      result.putParcelable("order", this.order as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
      result.putSerializable("order", this.order as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
      result.set("order", this.order as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
      result.set("order", this.order as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailBillFragmentArgs {
      // Setting the class loader lets the Bundle rebuild the app's own ShipmentsStore class when
      // it unmarshals the value.
      bundle.classLoader = DetailBillFragmentArgs::class.java.classLoader
      val __order : ShipmentsStore?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java) ||
            Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
          __order = bundle.get("order") as ShipmentsStore?
        } else {
          // Reached only when the key is present, so a Bundle without "order" never throws.
          throw UnsupportedOperationException(ShipmentsStore::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __order = null
      }
      return DetailBillFragmentArgs(__order)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailBillFragmentArgs {
      val __order : ShipmentsStore?
      if (savedStateHandle.contains("order")) {
        __order = savedStateHandle["order"]
      } else {
        __order = null
      }
      return DetailBillFragmentArgs(__order)
    }
  }
}
