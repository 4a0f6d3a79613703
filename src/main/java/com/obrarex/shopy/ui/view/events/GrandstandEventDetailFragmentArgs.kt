/*
 * Holds the three required arguments of the event detail screen and moves them to and from a
 * Bundle or a SavedStateHandle under the keys "variant", "date" and "title". On writing,
 * reflection on Variant's class picks the Parcelable or the Serializable path at runtime. On
 * reading, each key must be present and non-null, or an IllegalArgumentException names the bad
 * argument. The writers and readers must use the same keys, so a round trip gives back the same
 * variant, date and title. If Variant implements neither Parcelable nor Serializable, every
 * conversion throws UnsupportedOperationException.
 */
package com.obrarex.shopy.ui.view.events

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse.Variant
import java.io.Serializable

data class GrandstandEventDetailFragmentArgs(
    val variant: Variant,
    val date: String,
    val title: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Variant that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Variant::class.java)) {
            result.putParcelable("variant", this.variant as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Variant::class.java)) {
            result.putSerializable("variant", this.variant as Serializable)
        } else {
            // Thrown before date and title are written, so no partly filled Bundle is ever
            // returned.
            throw UnsupportedOperationException(Variant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The strings need no type check; their keys must match the ones fromBundle reads.
        result.putString("date", this.date)
        result.putString("title", this.title)
        return result
    }

    /**
     * Follows the same key order and type check as toBundle, but stores each value through set
     * instead of typed putters.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Variant::class.java)) {
            result.set("variant", this.variant as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Variant::class.java)) {
            result.set("variant", this.variant as Serializable)
        } else {
            throw UnsupportedOperationException(Variant::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("date", this.date)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GrandstandEventDetailFragmentArgs {
            // The Bundle needs a class loader that can find Variant's class before it can unparcel
            // a custom Parcelable.
            bundle.classLoader = GrandstandEventDetailFragmentArgs::class.java.classLoader
            val __variant : Variant?
            if (bundle.containsKey("variant")) {
                if (Parcelable::class.java.isAssignableFrom(Variant::class.java) ||
                        Serializable::class.java.isAssignableFrom(Variant::class.java)) {
                    // The value is taken untyped and cast, so a stored object of another class
                    // fails with ClassCastException rather than IllegalArgumentException.
                    __variant = bundle.get("variant") as Variant?
                } else {
                    throw UnsupportedOperationException(Variant::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own message.
                if (__variant == null) {
                    throw IllegalArgumentException("Argument \"variant\" is marked as "
                        + "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"variant\" is missing and "
                    + "does not have an android:defaultValue")
            }
            val __date : String?
            if (bundle.containsKey("date")) {
                // getString yields null both for a stored null and for a value that is not a
                // String, so both cases fail the check below.
                __date = bundle.getString("date")
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null "
                        + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does "
                    + "not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null "
                        + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does "
                    + "not have an android:defaultValue")
            }
            // Reached only when all three values are non-null, so they pass as the non-null
            // constructor parameters in the order variant, date, title.
            return GrandstandEventDetailFragmentArgs(__variant, __date, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GrandstandEventDetailFragmentArgs {
            val __variant : Variant?
            if (savedStateHandle.contains("variant")) {
                // The handle returns the stored object as is; the assignment casts it to Variant?,
                // and no class loader or interface check is needed here.
                __variant = savedStateHandle["variant"]
                if (__variant == null) {
                    throw IllegalArgumentException("Argument \"variant\" is marked as "
                        + "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"variant\" is missing and "
                    + "does not have an android:defaultValue")
            }
            val __date : String?
            if (savedStateHandle.contains("date")) {
                // A non-String value under "date" fails the cast here instead of turning into
                // null.
                __date = savedStateHandle["date"]
                if (__date == null) {
                    throw IllegalArgumentException("Argument \"date\" is marked as non-null "
                        + "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does "
                    + "not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null "
                        + "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does "
                    + "not have an android:defaultValue")
            }
            // Uses the same checks as fromBundle, so arguments written by toSavedStateHandle read
            // back to the same three fields.
            return GrandstandEventDetailFragmentArgs(__variant, __date, __title)
        }
    }
}
