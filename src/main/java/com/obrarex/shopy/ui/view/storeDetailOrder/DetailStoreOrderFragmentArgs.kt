/*
 * Carries the store order detail screen's arguments, a required orderType text and an optional
 * ShipmentsStore, between a Bundle or SavedStateHandle and a typed object. toBundle and
 * toSavedStateHandle write both keys, and fromBundle and fromSavedStateHandle read them back. Both
 * readers throw IllegalArgumentException when orderType is absent or null. The order value is
 * stored as Parcelable or Serializable, depending on which interface the ShipmentsStore class
 * implements.
 */
package com.obrarex.shopy.ui.view.storeDetailOrder

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore

import java.io.Serializable

data class DetailStoreOrderFragmentArgs(
    val orderType: String,
    val order: ShipmentsStore? = null
) : NavArgs {
    /**
     * Writes order under "order" even when it is null, so a later fromBundle finds the key and
     * reads back null. If ShipmentsStore implements neither interface, no order key is written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the ShipmentsStore class, not on the instance, so every call takes
        // the same path, and Parcelable is chosen if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
            result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
            result.putSerializable("order", this.order as Serializable?)
        }
        result.putString("orderType", this.orderType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
            result.set("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
            result.set("order", this.order as Serializable?)
        }
        result.set("orderType", this.orderType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailStoreOrderFragmentArgs {
            // Setting the class loader lets the Bundle rebuild ShipmentsStore when it was written
            // as a Parcelable.
            bundle.classLoader = DetailStoreOrderFragmentArgs::class.java.classLoader
            val __order : ShipmentsStore?
            if (bundle.containsKey("order")) {
                // A present key whose class supports neither interface is rejected instead of
                // being read.
                if (Parcelable::class.java.isAssignableFrom(ShipmentsStore::class.java) ||
                        Serializable::class.java.isAssignableFrom(ShipmentsStore::class.java)) {
                    __order = bundle.get("order") as ShipmentsStore?
                } else {
                    throw UnsupportedOperationException(ShipmentsStore::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __order = null
            }
            val __orderType : String?
            if (bundle.containsKey("orderType")) {
                // getString yields null both for a stored null and for a value of another type,
                // and either case is rejected below.
                __orderType = bundle.getString("orderType")
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
            }
            return DetailStoreOrderFragmentArgs(__orderType, __order)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailStoreOrderFragmentArgs {
            // Follows the same rules as fromBundle, but without the Parcelable or Serializable
            // check on the stored order.
            val __order : ShipmentsStore?
            if (savedStateHandle.contains("order")) {
                __order = savedStateHandle["order"]
            } else {
                __order = null
            }
            val __orderType : String?
            if (savedStateHandle.contains("orderType")) {
                __orderType = savedStateHandle["orderType"]
                if (__orderType == null) {
                    throw IllegalArgumentException("Argument \"orderType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue")
            }
            return DetailStoreOrderFragmentArgs(__orderType, __order)
        }
    }
}
