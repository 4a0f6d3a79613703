package com.obrarex.shopy.ui.view.login

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogLoginBinding
import com.obrarex.shopy.ui.view.dialogs.BindingDialog

/**
 * "Log in to continue" prompt; each option closes it and hands over to the LoginMethods receiver.
 */
class LoginDialog(loginMethods: LoginMethods? = null) : BindingDialog<DialogLoginBinding>(DialogLoginBinding::inflate) {

    // A dialog that the system rebuilds (after a rotation) hands over to the fragment that shows it.
    private val loginMethods by lazy { loginMethods ?: parentFragment as LoginMethods }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            btLogin.setOnClickListener { dismiss(); loginMethods.onLogin() }
            btRegister.setOnClickListener { dismiss(); loginMethods.onRegister() }
            fakeFbLoginButton.setOnClickListener { dismiss(); loginMethods.onFacebook() }
            googleSignInButton.setOnClickListener { dismiss(); loginMethods.onGoogle() }
        }
    }
}
