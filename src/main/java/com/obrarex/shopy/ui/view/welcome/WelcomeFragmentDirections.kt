/*
 * Supplies the navigation actions of the welcome screen. Login and e-mail sign-up share one
 * private NavDirections type that pairs an action id with the closeHere flag. Phone registration
 * carries no arguments, and the global login action is delegated to the graph-wide directions.
 */
package com.obrarex.shopy.ui.view.welcome

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class WelcomeFragmentDirections private constructor() {
  /**
   * Login and e-mail sign-up both take closeHere, false by default, always written to the bundle.
   */
  private data class CloseHereDirections(val id: Int, val closeHere: Boolean = false) : NavDirections {
    /**
     * Returns the id given at construction, so the two actions built from this type differ only in
     * that id.
     */
    override fun getActionId(): Int = id

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("closeHere", this.closeHere)
      return result
    }
  }

  companion object {
    fun actionWelcomeFragmentToLoginFragment(closeHere: Boolean = false): NavDirections =
        CloseHereDirections(R.id.action_welcomeFragment_to_loginFragment, closeHere)

    fun actionWelcomeFragmentToSignUpFragment(closeHere: Boolean = false): NavDirections =
        CloseHereDirections(R.id.action_welcomeFragment_to_signUpFragment, closeHere)

    fun actionWelcomeFragmentToRegisterPhoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_registerPhoneFragment)

    fun actionGlobalLoginFragment(closeHere: Boolean = false): NavDirections =
        AuthenticationNavigationDirections.actionGlobalLoginFragment(closeHere)
  }
}
