/*
 * Builds the navigation request for the global login action: a private data class pairs the login
 * action id with a fresh Bundle holding the closeHere flag, which defaults to false.
 */
package com.obrarex.shopy

import android.os.Bundle
import androidx.navigation.NavDirections

class AuthenticationNavigationDirections private constructor() {

    companion object {

        fun actionGlobalLoginFragment(closeHere: Boolean = false): NavDirections =
            ActionGlobalLoginFragment(closeHere)

    }

    private data class ActionGlobalLoginFragment(val closeHere: Boolean = false) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_global_loginFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The key must match the argument name the login destination reads.
                result.putBoolean("closeHere", this.closeHere)
                return result
            }

    }
}
