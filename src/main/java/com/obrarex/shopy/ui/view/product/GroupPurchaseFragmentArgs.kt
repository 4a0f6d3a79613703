/*
 * Carries an optional product id and user name for the group purchase screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "productId" and "userName". Both
 * properties default to null, and both read paths turn a missing key into null. A round trip
 * through either container therefore yields an instance equal to the original.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GroupPurchaseFragmentArgs(
    val productId: String? = null,
    val userName: String? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("userName", this.userName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productId", this.productId)
        result.set("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupPurchaseFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any key is read, so the
            // bundle unpacks its contents with the app's classes.
            bundle.classLoader = GroupPurchaseFragmentArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("productId")) {
                // getString may still give null when the key exists but holds a null value, so the
                // local stays nullable.
                __productId = bundle.getString("productId")
            } else {
                __productId = null
            }
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
            } else {
                __userName = null
            }
            return GroupPurchaseFragmentArgs(__productId, __userName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GroupPurchaseFragmentArgs {
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                // As with the Bundle path, a key present with a null value and an absent key both
                // end up as null.
                __productId = savedStateHandle.get<String?>("productId")
            } else {
                __productId = null
            }
            val __userName : String?
            if (savedStateHandle.contains("userName")) {
                __userName = savedStateHandle.get<String?>("userName")
            } else {
                __userName = null
            }
            return GroupPurchaseFragmentArgs(__productId, __userName)
        }
    }
}
