/*
 * Builds the navigation actions the login screen can take: password recovery with no arguments,
 * email sign-up carrying a closeHere flag, and the global login action, which is handed to
 * AuthenticationNavigationDirections.
 */
package com.obrarex.shopy.ui.view.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

/**
 * The private constructor leaves the companion's factory functions as the only way in.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToPasswordRecoverFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loginFragment_to_passwordRecoverFragment)

        fun actionLoginFragmentToSignUpEmailFragment(closeHere: Boolean = false):
                NavDirections = ActionLoginFragmentToSignUpEmailFragment(closeHere)

        fun actionGlobalLoginFragment(closeHere: Boolean = false):
                NavDirections = AuthenticationNavigationDirections.actionGlobalLoginFragment(closeHere)
    }

    private data class ActionLoginFragmentToSignUpEmailFragment(
        val closeHere: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_loginFragment_to_signUpEmailFragment

        /**
         * The flag is written under "closeHere" even when it is false, so the receiving side
         * always finds the key.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("closeHere", this.closeHere)
            return result
        }
    }
}
