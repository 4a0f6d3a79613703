/*
 * Carries the five string arguments of the verification code screen and converts them to and from
 * a navigation Bundle. toBundle and fromBundle must use the same keys, or a value written by one
 * comes back as "" from the other.
 */
package com.obrarex.shopy.ui.view.verification_code_reset

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerificationCodeFragmentArgs(
  val email: String = "",
  val token: String = "",
  val phoneNumber: String = "",
  val password: String = "",
  val phoneCode: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("token", this.token)
    // The key is "phone_number", not the property name, and fromBundle reads this same key;
    // "phone_code" below follows the same rule.
    result.putString("phone_number", this.phoneNumber)
    result.putString("password", this.password)
    result.putString("phone_code", this.phoneCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationCodeFragmentArgs {
      // Sets the bundle's class loader to this class's own before any value is read from it.
      bundle.classLoader = VerificationCodeFragmentArgs::class.java.classLoader
      // Every argument defaults to "" when its key is absent.
      fun read(key: String) = (if (bundle.containsKey(key)) bundle.getString(key) else "") ?: ""
      return VerificationCodeFragmentArgs(read("email"), read("token"), read("phone_number"),
          read("password"), read("phone_code"))
    }
  }
}
