package com.obrarex.shopy.ui.view.login

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogLoginBinding
import com.obrarex.shopy.ui.view.dialogs.BindingDialog

/**
 * "Log in to continue" prompt; each option closes it and hands over to the LoginMethods receiver.
 */
class LoginDialog(private val loginMethods: LoginMethods) : BindingDialog<DialogLoginBinding>(DialogLoginBinding::inflate) {

    /**
     * Every option except the close icon dismisses the prompt and then calls exactly one
     * LoginMethods callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            // Dismissing first means the login screen the receiver opens is not covered by this
            // prompt.
            btLogin.setOnClickListener { dismiss(); loginMethods.onLogin() }
            btRegister.setOnClickListener { dismiss(); loginMethods.onRegister() }
            fakeFbLoginButton.setOnClickListener { dismiss(); loginMethods.onFacebook() }
            googleSignInButton.setOnClickListener { dismiss(); loginMethods.onGoogle() }
        }
    }
}
