/*
 * Carries the single closeHere navigation argument, copying it into and out of a Bundle or a
 * SavedStateHandle under the key "closeHere". Reading from either source falls back to false when
 * the key is absent. Only the SavedStateHandle path checks for a stored null, and it throws
 * IllegalArgumentException when it finds one.
 */
package com.obrarex.shopy.ui.view.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignUpEmailFragmentArgs(
    val closeHere: Boolean = false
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
        fun fromBundle(bundle: Bundle): SignUpEmailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(SignUpEmailFragmentArgs::class.java.classLoader)
            val __closeHere : Boolean
            // A missing key gives the default, so fromBundle(Bundle()) returns
            // SignUpEmailFragmentArgs(false).
            if (bundle.containsKey("closeHere")) {
                __closeHere = bundle.getBoolean("closeHere")
            } else {
                __closeHere = false
            }
            return SignUpEmailFragmentArgs(__closeHere)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SignUpEmailFragmentArgs {
            val __closeHere : Boolean?
            if (savedStateHandle.contains("closeHere")) {
                __closeHere = savedStateHandle.get<Boolean?>("closeHere")
                // The key can exist while holding null; that case is rejected because the
                // constructor takes a non-null Boolean.
                if (__closeHere == null) {
                    throw IllegalArgumentException("Argument \"closeHere\" of type boolean does not support null values")
                }
            } else {
                __closeHere = false
            }
            return SignUpEmailFragmentArgs(__closeHere)
        }
    }
}
