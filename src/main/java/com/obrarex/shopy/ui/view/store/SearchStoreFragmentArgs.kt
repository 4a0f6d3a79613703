/*
 * Holds the three navigation arguments for the store search screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "section_id", "store_id" and "favorites". Values
 * are written with toBundle or toSavedStateHandle and read back with the matching companion
 * factory, so both sides must use the same keys. When a key is absent, the factories use the
 * constructor's defaults: the text "null" for each id and false for favorites.
 */
package com.obrarex.shopy.ui.view.store

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both id defaults are the four-character text "null", not a null reference; a caller can still
 * pass a real null explicitly.
 */
data class SearchStoreFragmentArgs(

    val sectionId: String? = "null",

    val storeId: String? = "null",

    val favorites: Boolean = false

) : NavArgs {

    /**
     * A null id is written as-is, so fromBundle later finds the key present and returns null, not
     * the "null" default.
     */
    fun toBundle(): Bundle = Bundle().apply {

        putString("section_id", this@SearchStoreFragmentArgs.sectionId)

        putString("store_id", this@SearchStoreFragmentArgs.storeId)

        putBoolean("favorites", this@SearchStoreFragmentArgs.favorites)

    }

    /**
     * Same key names as toBundle; a null id stored here also reads back as null, because only a
     * missing key triggers the default.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {

        set("section_id", this@SearchStoreFragmentArgs.sectionId)

        set("store_id", this@SearchStoreFragmentArgs.storeId)

        set("favorites", this@SearchStoreFragmentArgs.favorites)

    }

    companion object {

        @JvmStatic

        fun fromBundle(bundle: Bundle): SearchStoreFragmentArgs {

            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = SearchStoreFragmentArgs::class.java.classLoader

            val __sectionId : String?

            if (bundle.containsKey("section_id")) {

                // The key is present here, so a stored null comes back as null rather than the
                // "null" text.
                __sectionId = bundle.getString("section_id")

            } else {

                __sectionId = "null"

            }

            val __storeId : String?

            if (bundle.containsKey("store_id")) {

                __storeId = bundle.getString("store_id")

            } else {

                __storeId = "null"

            }

            val __favorites : Boolean

            // Only an absent key gives the false default below.
            if (bundle.containsKey("favorites")) {

                __favorites = bundle.getBoolean("favorites")

            } else {

                __favorites = false

            }

            return SearchStoreFragmentArgs(__sectionId, __storeId, __favorites)

        }

        @JvmStatic

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchStoreFragmentArgs {

            val __sectionId : String?

            if (savedStateHandle.contains("section_id")) {

                __sectionId = savedStateHandle["section_id"]

            } else {

                __sectionId = "null"

            }

            val __storeId : String?

            if (savedStateHandle.contains("store_id")) {

                __storeId = savedStateHandle["store_id"]

            } else {

                __storeId = "null"

            }

            val __favorites : Boolean?

            if (savedStateHandle.contains("favorites")) {

                // A key can be present yet map to null, which the boolean property cannot hold.
                __favorites = savedStateHandle["favorites"]

                // Rejected instead of coerced: present-but-null throws IllegalArgumentException,
                // while a missing key quietly gives false.
                if (__favorites == null) {

                    throw IllegalArgumentException("Argument \"favorites\" of type boolean does not support null values")

                }

            } else {

                __favorites = false

            }

            return SearchStoreFragmentArgs(__sectionId, __storeId, __favorites)

        }

    }

}
