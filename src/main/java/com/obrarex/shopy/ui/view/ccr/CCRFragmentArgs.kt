/*
 * Holds the single required trackingId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle under the key "trackingId". Both factory methods throw
 * IllegalArgumentException when the key is missing or its value is null, so an instance built
 * through them always holds a non-null id.
 */
package com.obrarex.shopy.ui.view.ccr

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CCRFragmentArgs(
  val trackingId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("trackingId", this.trackingId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("trackingId", this.trackingId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CCRFragmentArgs {
      // The class loader is set before any read, so the bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(CCRFragmentArgs::class.java.classLoader)
      val __trackingId : String?
      if (bundle.containsKey("trackingId")) {
        __trackingId = bundle.getString("trackingId")
        // A key that is present with a null value gets its own check, so it gives a different
        // message from an absent key.
        if (__trackingId == null) {
          throw IllegalArgumentException("Argument \"trackingId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingId\" is missing and does not have an android:defaultValue")
      }
      return CCRFragmentArgs(__trackingId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CCRFragmentArgs {
      val __trackingId : String?
      if (savedStateHandle.contains("trackingId")) {
        __trackingId = savedStateHandle["trackingId"]
        if (__trackingId == null) {
          throw IllegalArgumentException("Argument \"trackingId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingId\" is missing and does not have an android:defaultValue")
      }
      return CCRFragmentArgs(__trackingId)
    }
  }
}
