/*
 * Defines the navigation actions that leave the email-sent screen as NavDirections objects, each
 * carrying an action id and an argument Bundle. The class constructor and the action data class
 * are private, so the companion functions are the only way to build them. The global login action
 * is delegated to AuthenticationNavigationDirections.
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class EmailSentFragmentDirections private constructor() {
  /**
   * Every argument defaults to an empty string, so a caller that supplies only the email still
   * sends all five keys.
   */
  private data class ActionEmailSentFragmentToVerificationCodeFragment(
    val email: String = "",
    val token: String = "",
    val phoneNumber: String = "",
    val password: String = "",
    val phoneCode: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_emailSentFragment_to_verificationCodeFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("token", this.token)
        // Bundle keys are snake_case while the properties are camelCase, so the receiving screen
        // must read phone_number and phone_code.
        result.putString("phone_number", this.phoneNumber)
        result.putString("password", this.password)
        result.putString("phone_code", this.phoneCode)
        return result
      }
  }

  companion object {
    public fun actionEmailSentFragmentToVerificationCodeFragment(
      email: String = "",
      token: String = "",
      phoneNumber: String = "",
      password: String = "",
      phoneCode: String = ""
    ): NavDirections =
        ActionEmailSentFragmentToVerificationCodeFragment(email, token, phoneNumber, password,
        phoneCode)

    public fun actionGlobalLoginFragment(closeHere: Boolean = false):
        NavDirections = AuthenticationNavigationDirections.actionGlobalLoginFragment(closeHere)
  }
}
