/*
 * Holds the optional token navigation argument for the password change screen. It converts the
 * token to and from a Bundle or a SavedStateHandle, both keyed by "token".
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PasswordChangeFragmentArgs(
  val token: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("token", this.token)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("token", this.token)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PasswordChangeFragmentArgs {
      // The class loader is set before reading so the bundle can unparcel its values.
      bundle.classLoader = PasswordChangeFragmentArgs::class.java.classLoader
      val __token : String?
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token")
      } else {
        __token = ""
      }
      return PasswordChangeFragmentArgs(__token)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PasswordChangeFragmentArgs {
      val __token : String?
      if (savedStateHandle.contains("token")) {
        __token = savedStateHandle["token"]
      } else {
        __token = ""
      }
      return PasswordChangeFragmentArgs(__token)
    }
  }
}
