package com.obrarex.shopy.ui.view.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.obrarex.shopy.AuthenticationNavigationDirections
import com.obrarex.shopy.R

/**
 * Hosts authentication_navigation. Started for a result: RESULT_OK after a sign-in, RESULT_CANCELED
 * otherwise. The LoginDirections extra opens the login or sign-up screen at once (Facebook and
 * Google are started by WelcomeFragment).
 */
class AuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        // On recreation the nav host restores its own back stack. Navigating again would push the
        // screen a second time.
        if (savedInstanceState != null) return
        val navController = findNavController(R.id.auth_nav_host_fragment)
        // A missing extra, or any other value such as FACEBOOK or GOOGLE, leaves the graph's start
        // destination.
        when (intent.getStringExtra(LoginDirections.DIRECTION.value)) {
            LoginDirections.LOGIN.value ->
                navController.navigate(AuthenticationNavigationDirections.actionGlobalLoginFragment(true))
            LoginDirections.REGISTER.value ->
                navController.navigate(R.id.signUpEmailFragment, bundleOf("closeHere" to true))
        }
    }
}
