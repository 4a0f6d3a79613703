// Stand-in for Firebase Auth (a sign-in service that can't be had here): in-memory. A custom token always
// signs in, and the user's ID token is that token; credential and email sign-ins fail (no such accounts).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    @Volatile var currentUser: FirebaseUser? = null
        private set

    fun signOut() { currentUser = null }

    /**
     * Any non-empty string signs in here with no server check, unlike Firebase Auth, which rejects
     * a token it cannot verify.
     */
    fun signInWithCustomToken(token: String): Task<AuthResult> {
        if (token.isEmpty()) return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "Empty token"))
        return FirebaseUser(token).let { currentUser = it; Tasks.forResult(AuthResult(it)) }
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = Tasks.forException(
        FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "${credential.provider} sign-in is not available here"))

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "No user with this email"))

    companion object {
        private val instance = FirebaseAuth()
        @JvmStatic fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(private val idToken: String) {
    /**
     * forceRefresh is ignored, and the token never expires or changes.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?)

class AuthCredential internal constructor(internal val provider: String)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

object GoogleAuthProvider {
    @JvmStatic fun getCredential(idToken: String?, accessToken: String?) = AuthCredential("google.com")
}

object FacebookAuthProvider {
    @JvmStatic fun getCredential(accessToken: String) = AuthCredential("facebook.com")
}
