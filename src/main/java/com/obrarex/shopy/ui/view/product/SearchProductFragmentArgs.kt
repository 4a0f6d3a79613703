/*
 * Carries two optional navigation arguments for the search product screen, a product type and a
 * product vendor, and converts them to and from a Bundle or a SavedStateHandle. Both directions
 * use the same keys, "productType" and "productVendor". A round trip therefore gives back an equal
 * instance, and an absent key comes back as null, the same as the constructor default.
 */
package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SearchProductFragmentArgs(
    val productType: String? = null,
    val productVendor: String? = null
) : NavArgs {
    /**
     * Null fields are still written under their keys, so fromBundle finds the key and reads back
     * null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productType", this.productType)
        result.putString("productVendor", this.productVendor)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("productType", this.productType)
        result.set("productVendor", this.productVendor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchProductFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = SearchProductFragmentArgs::class.java.classLoader
            val __productType : String?
            if (bundle.containsKey("productType")) {
                __productType = bundle.getString("productType")
            } else {
                __productType = null
            }
            val __productVendor : String?
            if (bundle.containsKey("productVendor")) {
                __productVendor = bundle.getString("productVendor")
            } else {
                __productVendor = null
            }
            return SearchProductFragmentArgs(__productType, __productVendor)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchProductFragmentArgs {
            // Mirrors fromBundle key for key, without the class loader step.
            val __productType : String?
            if (savedStateHandle.contains("productType")) {
                __productType = savedStateHandle.get<String?>("productType")
            } else {
                __productType = null
            }
            val __productVendor : String?
            if (savedStateHandle.contains("productVendor")) {
                __productVendor = savedStateHandle.get<String?>("productVendor")
            } else {
                __productVendor = null
            }
            return SearchProductFragmentArgs(__productType, __productVendor)
        }
    }
}
