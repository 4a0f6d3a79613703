/*
 * Holds the single required LineItem argument of the receipt screen and converts it to and from a
 * Bundle or a SavedStateHandle. The write paths try Parcelable first and Serializable second, and
 * each throws UnsupportedOperationException if LineItem is neither. The read paths reject an
 * absent key or a null value with IllegalArgumentException, so a receipt is never built without an
 * event.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem
import java.io.Serializable

data class EventReceiptFragmentArgs(
  public val event: LineItem
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared LineItem class, not on the instance, so every call takes the
    // same branch.
    if (Parcelable::class.java.isAssignableFrom(LineItem::class.java)) {
      result.putParcelable("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LineItem::class.java)) {
      result.putSerializable("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(LineItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LineItem::class.java)) {
      result.set("event", this.event as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LineItem::class.java)) {
      result.set("event", this.event as Serializable)
    } else {
      throw UnsupportedOperationException(LineItem::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EventReceiptFragmentArgs {
      // Sets the class loader so the stored LineItem can be rebuilt from the app's own classes
      // when the Bundle is unmarshalled.
      bundle.setClassLoader(EventReceiptFragmentArgs::class.java.classLoader)
      val __event : LineItem?
      if (bundle.containsKey("event")) {
        if (Parcelable::class.java.isAssignableFrom(LineItem::class.java) ||
            Serializable::class.java.isAssignableFrom(LineItem::class.java)) {
          // bundle.get returns the object in either stored form, so one cast covers both the
          // Parcelable and the Serializable case.
          __event = bundle.get("event") as LineItem?
        } else {
          throw UnsupportedOperationException(LineItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from an absent key, so
        // either message can appear.
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      return EventReceiptFragmentArgs(__event)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventReceiptFragmentArgs {
      val __event : LineItem?
      if (savedStateHandle.contains("event")) {
        // No class loader or type check is done here. The handle returns the stored object, and
        // the assignment to LineItem? casts it.
        __event = savedStateHandle["event"]
        if (__event == null) {
          throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      return EventReceiptFragmentArgs(__event)
    }
  }
}
