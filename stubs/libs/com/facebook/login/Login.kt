// Stand-in for Facebook Login (a sign-in service that can't be had here): nobody is ever logged in; each
// login attempt at once calls onError of the callback registered for its CallbackManager.
package com.facebook.login

import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import java.util.WeakHashMap

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    private val callbacks = WeakHashMap<CallbackManager, FacebookCallback<LoginResult>>()

    @Synchronized fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun logInWithReadPermissions(fragment: Fragment?, callbackManager: CallbackManager, permissions: Collection<String>) {
        // Unregistered managers get nothing here; the real SDK still starts login.
        synchronized(this) { callbacks[callbackManager] }
            ?.onError(FacebookException("Facebook Login is not available in this build"))
    }

    fun logOut() {}

    companion object {
        private val instance = LoginManager()
        @JvmStatic fun getInstance(): LoginManager = instance
    }
}
