/*
 * Round-trips the required email argument through a Bundle under the key "email".
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import androidx.navigation.NavArgs

data class EmailSentFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EmailSentFragmentArgs {
      bundle.classLoader = EmailSentFragmentArgs::class.java.classLoader
      // email is required and not nullable.
      val __email = if (bundle.containsKey("email")) bundle.getString("email") else null
      // A missing key and a stored null both arrive here as null, so requireNotNull throws the
      // same IllegalArgumentException for either case instead of telling them apart.
      requireNotNull(__email) { "Argument \"email\" is missing and does not have an android:defaultValue" }
      return EmailSentFragmentArgs(__email)
    }
  }
}
