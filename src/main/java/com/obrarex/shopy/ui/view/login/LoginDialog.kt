package com.obrarex.shopy.ui.view.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogLoginBinding

/**
 * "Log in to continue" prompt; each option closes it and hands over to the LoginMethods receiver.
 */
class LoginDialog(private val loginMethods: LoginMethods) : DialogFragment() {

    private lateinit var binding: DialogLoginBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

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
