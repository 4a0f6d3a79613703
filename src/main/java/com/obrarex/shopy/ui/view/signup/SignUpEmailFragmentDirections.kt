/*
 * Builds the NavDirections that lead from the email sign-up screen to the login screen. One comes
 * from the local action here and the other from the global action in
 * AuthenticationNavigationDirections. Both carry closeHere, which defaults to false.
 */
package com.obrarex.shopy.ui.view.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class SignUpEmailFragmentDirections private constructor() {

  private data class ActionSignUpEmailFragmentToLoginFragment(
      val closeHere: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_signUpEmailFragment_to_loginFragment

    public override fun getArguments(): Bundle
      {
        // A new Bundle is built on every call, so changing the returned arguments leaves this
        // action unchanged.
        val result = Bundle()
        result.putBoolean("closeHere", this.closeHere)
        return result
      }
  }

  public companion object {
    public fun actionSignUpEmailFragmentToLoginFragment(closeHere: Boolean = false): NavDirections =
        ActionSignUpEmailFragmentToLoginFragment(closeHere)

    public fun actionGlobalLoginFragment(closeHere: Boolean = false): NavDirections =
        AuthenticationNavigationDirections.Companion.actionGlobalLoginFragment(closeHere)
  }
}
