/*
 * Signs users into Firebase by email and password, by custom token or by a provider credential,
 * and starts or clears Google sign-in for the fragment it is built with. Every successful sign-in
 * goes through getFirebaseUser, which forces a fresh ID token, stores it through
 * PreferencesUtils.saveSpreeApiKey and then reports onFinish(true, ""). Google sign-in is prepared
 * in init, so the fragment must already be attached when the object is built. Failures are
 * reported through onFinish(false, message), through onDismiss or through a toast, depending on
 * the method.
 */
package com.obrarex.shopy.internal

import android.widget.Toast

import androidx.fragment.app.Fragment

import com.obrarex.shopy.R
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.PreferencesUtils
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

class Authentication(
    val view: Fragment
) {

    private val firebaseAuth = FirebaseAuth.getInstance()
    /**
     * Holds the user from the most recent successful sign-in, set by getFirebaseUser.
     */
    private var currentUser: FirebaseUser? = null
    /**
     * requireContext throws if the fragment is not attached. The application context is used for
     * toasts and preferences in callbacks that may run after the fragment's view is gone.
     */
    private val appContext = view.requireContext().applicationContext

    private lateinit var googleSignInClient: GoogleSignInClient

    init {
        initGoogleSigning()
    }

    private fun initGoogleSigning() {

        // Requests an ID token for the configured web client ID and the email, on top of the
        // default sign-in scopes.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(view.requireContext().resources.getString(R.string.google_web_client_id_release))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(view.requireContext(), gso)

    }

    fun googleSignIn() {
        // An existing Google session is signed out instead of starting a new sign-in
        val isSignedIn = GoogleSignIn.getLastSignedInAccount(view.requireContext())
        if (isSignedIn != null) {
            signOut()
        } else {
            val signInIntent = googleSignInClient.signInIntent
            // The result comes back to the fragment's onActivityResult with request code 0.
            view.startActivityForResult(signInIntent, 0)
        }
    }

    /**
     * Clears the Google, Firebase and Facebook sessions. The Google sign-out task is not awaited,
     * so callers should not assume it has finished when this returns.
     */
    fun signOut() {

        googleSignInClient.signOut()
        firebaseAuth.signOut()
        LoginManager.getInstance().logOut()

    }

    /**
     * Returns null, without calling onFinish, when the auth result carries no user.
     */
    private fun getFirebaseUser(
        authResult: AuthResult,
        onFinish: (Boolean, String) -> Unit
    ): Task<GetTokenResult>? {
        return authResult.user?.let { firebaseUser ->
            currentUser = firebaseUser
            // This bare return leaves getFirebaseUser from inside let with the token task.
            // getIdToken(true) forces a refresh, and onFinish fires only after the token has been
            // saved.
            return firebaseUser.getIdToken(true).addOnSuccessListener {
                PreferencesUtils(
                    appContext
                ).saveSpreeApiKey(it.token.toString())
                onFinish(true, "")
            }
        }
    }

    /**
     * Forces a new ID token for the current Firebase user and overwrites the stored key; returns
     * null when no one is signed in. It uses the application-wide context, so it does not depend
     * on the fragment.
     */
    fun updateToken() = firebaseAuth.currentUser?.getIdToken(true)?.addOnSuccessListener {
        PreferencesUtils(
            ShopyApplication.appContext
        ).saveSpreeApiKey(it.token.toString())
    }

    fun socialSignIn(
        credential: AuthCredential,
        onFinish: (Boolean, String) -> Unit,
        onDismiss: () -> Unit
    ): Task<AuthResult> {
        // Success continues into getFirebaseUser. On failure onDismiss runs before the toast, and
        // onFinish is not called.
        return firebaseAuth.signInWithCredential(credential)
            .addOnSuccessListener { authResult ->
                getFirebaseUser(authResult, onFinish)
            }
            .addOnFailureListener {
                onDismiss()
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.signin_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }


    /**
     * Signs in with a custom token obtained elsewhere. A failure shows only a toast, so onFinish
     * is called only on success.
     */
    fun signUp(token: String, onFinish: (Boolean, String) -> Unit): Task<AuthResult> {
        return firebaseAuth.signInWithCustomToken(token)
            .addOnSuccessListener { authResult ->
                getFirebaseUser(authResult, onFinish)
            }.addOnFailureListener {
                Toast.makeText(
                    appContext,
                    appContext.getString(R.string.signup_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    fun signIn(
        email: String,
        password: String,
        onFinish: (Boolean, String) -> Unit
    ): Task<AuthResult> {
        return firebaseAuth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener { authResult ->
                getFirebaseUser(authResult, onFinish)
            }
            .addOnFailureListener {
                // Exceptions that are not FirebaseAuthException give null here and fall to the
                // generic message. For example, errorCode "ERROR_WRONG_PASSWORD" matches that
                // constant's name and yields its message.
                val error = (it as? FirebaseAuthException)?.errorCode
                val message = when (error) {
                    AuthErrors.ERROR_WRONG_PASSWORD.name -> AuthErrors.ERROR_WRONG_PASSWORD.value
                    AuthErrors.ERROR_USER_NOT_FOUND.name -> AuthErrors.ERROR_USER_NOT_FOUND.value
                    else -> appContext.getString(R.string.email_signin_error)
                }
                onFinish(false, message)
            }
    }




}
