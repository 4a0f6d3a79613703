/*
 * Builds the navigation actions that leave the recovery screen, each as a NavDirections that pairs
 * an action id with an argument bundle. The email-sent action carries the entered email, and the
 * login action delegates to the authentication graph's global action.
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

class PasswordRecoverFragmentDirections private constructor() {
    private data class ActionPasswordRecoverFragmentToEmailSentFragment(
        val email :String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_passwordRecoverFragment_to_emailSentFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "email" must match the argument name declared for the email-sent
            // destination, or it will not find the value.
            result.putString("email", this.email)
            return result
        }
    }

    companion object {
        fun actionPasswordRecoverFragmentToEmailSentFragment(
            email: String
        ): NavDirections = ActionPasswordRecoverFragmentToEmailSentFragment(email)

        fun actionGlobalLoginFragment(
            closeHere: Boolean = false
        ): NavDirections = AuthenticationNavigationDirections.actionGlobalLoginFragment(closeHere)
    }
}
