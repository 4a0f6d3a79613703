/*
 * Builds the navigation actions that lead from the password change screen to login. The private
 * constructor leaves only the companion factories for use. Each action carries a closeHere flag,
 * false by default, which is written into its argument bundle.
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class PasswordChangeFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same flag compare equal.
   */
  private data class ActionPasswordChangeFragmentToLoginFragment(
    val closeHere: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_passwordChangeFragment_to_loginFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putBoolean("closeHere", this.closeHere)
        return result
      }
  }

  companion object {
    fun actionPasswordChangeFragmentToLoginFragment(closeHere: Boolean = false): NavDirections =
        ActionPasswordChangeFragmentToLoginFragment(closeHere)

    /**
     * Delegates to the shared global action in AuthenticationNavigationDirections instead of
     * building a local class.
     */
    fun actionGlobalLoginFragment(closeHere: Boolean = false):
        NavDirections = AuthenticationNavigationDirections.actionGlobalLoginFragment(closeHere)
  }
}
