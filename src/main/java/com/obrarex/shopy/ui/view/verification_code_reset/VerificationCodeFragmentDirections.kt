/*
 * Builds the navigation actions available from the verification code screen. One goes to the
 * password change screen carrying the token, and the other reuses the graph-wide login action.
 */
package com.obrarex.shopy.ui.view.verification_code_reset

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class VerificationCodeFragmentDirections private constructor() {
  private data class ActionVerificationCodeFragmentToPasswordChangeFragment(
    val token: String? = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_verificationCodeFragment_to_passwordChangeFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // A null token is written as a null string, so the "token" key is present in every bundle
      // this builds.
      result.putString("token", this.token)
      return result
    }
  }

  companion object {
    fun actionVerificationCodeFragmentToPasswordChangeFragment(token: String? = ""): NavDirections =
        ActionVerificationCodeFragmentToPasswordChangeFragment(token)

    fun actionGlobalLoginFragment(closeHere: Boolean = false): NavDirections =
        AuthenticationNavigationDirections.actionGlobalLoginFragment(closeHere)
  }
}
