/*
 * Holds the login screen's one closeHere flag and moves it in and out of navigation storage.
 * toBundle and toSavedStateHandle write it under the key "closeHere", and the two companion
 * readers read it back, giving false when the key is missing.
 */
package com.obrarex.shopy.ui.view.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val closeHere: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("closeHere", this.closeHere)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("closeHere", this.closeHere)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __closeHere : Boolean
            // getBoolean would also return false for a missing key, so this branch just makes the
            // default explicit.
            if (bundle.containsKey("closeHere")) {
                __closeHere = bundle.getBoolean("closeHere")
            } else {
                __closeHere = false
            }
            return LoginFragmentArgs(__closeHere)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
            val __closeHere : Boolean?
            if (savedStateHandle.contains("closeHere")) {
                __closeHere = savedStateHandle.get<Boolean>("closeHere")
                // A key that is present but holds null is rejected, not defaulted; only a missing
                // key yields false.
                if (__closeHere == null) {
                    throw IllegalArgumentException("Argument \"closeHere\" of type boolean does not support null values")
                }
            } else {
                __closeHere = false
            }
            return LoginFragmentArgs(__closeHere)
        }
    }
}
