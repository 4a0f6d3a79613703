package com.obrarex.shopy.ui.view.store

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Carries the single required store id argument; the same key is used for Bundle and
 * SavedStateHandle so either round-trips into the other.
 */
data class StoreDetailFragmentArgs(
  val id: String
) : NavArgs {
  /**
   * Writes the id under "id", the key fromBundle requires. Renaming it on one side only makes
   * fromBundle throw.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  /**
   * Uses the same "id" key as toBundle, so fromSavedStateHandle reads back what this writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoreDetailFragmentArgs {
      // Sets the class loader on the bundle before reading, so the bundle can unparcel its values.
      bundle.classLoader = StoreDetailFragmentArgs::class.java.classLoader
      // A present key holding null and an absent key both throw, so a built instance always holds
      // a non-null id.
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return StoreDetailFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreDetailFragmentArgs {
      // Same rules as fromBundle: a missing key or a null value throws IllegalArgumentException.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        // contains() is also true for a key set to null, so the value is checked for null below.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return StoreDetailFragmentArgs(__id)
    }
  }
}
