// Stand-in for Google Sign-In (a sign-in service that can't be had here): nobody is ever signed in; a sign-in
// result is always a failed Task with ApiException (status 12500, sign-in failed).
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    @JvmStatic fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()

    @JvmStatic fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = null

    @JvmStatic fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        Tasks.forException(ApiException(Status(12500, "Google Sign-In is not available in this build")))
}

/** No installed activity answers [signInIntent]: starting it needs a handler the app declares. */
class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")

    /**
     * Completes at once without doing anything, where the real client signs the account out.
     */
    fun signOut(): Task<Void> = Tasks.forResult(null)
}

/** The requests are accepted and ignored. */
class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

/** Never handed out, since nobody signs in. */
class GoogleSignInAccount private constructor() {
    val id: String? get() = null
    val idToken: String? get() = null
    val email: String? get() = null
    val displayName: String? get() = null
}
