/*
 * Declares the four login-screen actions a handler implements: login, register, Facebook and
 * Google.
 */
package com.obrarex.shopy.ui.view.login

interface LoginMethods {
    fun onLogin()
    fun onRegister()
    fun onFacebook()
    fun onGoogle()
}
