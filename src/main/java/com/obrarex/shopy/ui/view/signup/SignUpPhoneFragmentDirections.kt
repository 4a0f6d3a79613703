/*
 * Builds the NavDirections used by the phone sign-up screen: one to the login screen carrying
 * closeHere, and one to the verification-code screen carrying email, token, phone number, password
 * and phone code. Each private data class pairs a resource action id with a freshly built argument
 * Bundle. The companion functions are the only way to create them, and the global login action is
 * forwarded to AuthenticationNavigationDirections.
 */
package com.obrarex.shopy.ui.view.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class SignUpPhoneFragmentDirections private constructor() {

  private data class ActionRegisterPhoneFragmentToLoginFragment(
      val closeHere: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerPhoneFragment_to_loginFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putBoolean("closeHere", this.closeHere)
        return result
      }
  }

  /**
   * All five fields have defaults, so callers can pass any subset by name and every key is still
   * written to the Bundle.
   */
  private data class ActionRegisterPhoneFragmentToVerificationCodeFragment(
      val email: String = "",
      val token: String = "",
      val phoneNumber: String = "",
      val password: String = "",
      val phoneCode: String = ""
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_registerPhoneFragment_to_verificationCodeFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("token", this.token)
        // These keys are snake_case (phone_number, phone_code) while the properties are camelCase,
        // so the receiving side must read these exact keys.
        result.putString("phone_number", this.phoneNumber)
        result.putString("password", this.password)
        result.putString("phone_code", this.phoneCode)
        return result
      }
  }

  public companion object {
    public fun actionRegisterPhoneFragmentToLoginFragment(closeHere: Boolean = false): NavDirections
        = ActionRegisterPhoneFragmentToLoginFragment(closeHere)

    public fun actionRegisterPhoneFragmentToVerificationCodeFragment(
      email: String = "",
      token: String = "",
      phoneNumber: String = "",
      password: String = "",
      phoneCode: String = ""
    ): NavDirections =
        ActionRegisterPhoneFragmentToVerificationCodeFragment(email, token, phoneNumber, password,
        phoneCode)

    public fun actionGlobalLoginFragment(closeHere: Boolean = false): NavDirections =
        AuthenticationNavigationDirections.Companion.actionGlobalLoginFragment(closeHere)
  }
}
