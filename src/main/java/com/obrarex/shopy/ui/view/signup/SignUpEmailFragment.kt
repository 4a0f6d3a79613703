/*
 * Runs the email sign-up screen, which also offers Facebook and Google sign-in. Email sign-up goes
 * through the view model's signUp, then auth.signUp with the returned token. The social routes run
 * as follows: each button shows the progress dialog and starts a login flow. Its result comes back
 * through onActivityResult. It is turned into a Firebase credential and passed to
 * auth.socialSignIn. Every successful route ends in getUserAndSave. That method dismisses the
 * dialog and, once the user is fetched, starts FCM token sync and finishes the activity with
 * RESULT_OK.
 */
package com.obrarex.shopy.ui.view.signup

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.databinding.FragmentSignUpEmailBinding
import com.obrarex.shopy.internal.Authentication
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.validEmail
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpEmailFragment : ScopedFragment() {

    private val mainNavController by lazy { activity?.findNavController(R.id.main_nav_host_fragment) }
    private val navController by lazy { findNavController() }
    private val viewModel: EmailSignUpViewModel by viewModel()

    /**
     * Built lazily on first show, so it needs the fragment to be attached to a context at that
     * moment.
     */
    private val signUpDialog by lazy {
        requireContext().customProgressBarDialog(getString(R.string.text_creating_account))
    }

    /**
     * The same instance must be registered with LoginManager and also receive onActivityResult
     * calls, or the Facebook callback never fires.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }

    /**
     * The three flags are updated by the text watchers and together gate btIngresar: it is enabled
     * only while name, email and password are all non-empty.
     */
    private var nameReady = false
    private var emailReady = false
    private var passwordReady = false

    private val args: SignUpEmailFragmentArgs by navArgs()

    private lateinit var binding: FragmentSignUpEmailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpEmailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // auth must be assigned before initListeners, because the Google button and sign-up
        // handlers call it.
        auth = Authentication(this)

        binding.fbLoginButton.fragment = this

        initListeners()
        setupFbLoginButton()
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            // closeHere means this screen is the entry point, so back finishes the whole activity
            // with RESULT_CANCELED instead of popping the nav stack.
            if (args.closeHere) {
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            } else {
                navController?.navigateUp()
            }
        }

        binding.fakeFbLoginButton.setOnClickListener {
            signUpDialog?.show()
            // The login result does not come back here: it is delivered to onActivityResult,
            // forwarded to callbackManager, and handled by the callback registered in
            // setupFbLoginButton.
            LoginManager.getInstance().logInWithReadPermissions(this, callbackManager, listOf("public_profile", "email"))
        }

        binding.googleSignInButton.setOnClickListener {
            signUpDialog?.show()
            auth.googleSignIn()
        }

        binding.btIngresar.setOnClickListener {
            // The password is not rechecked here; it is only guaranteed non-empty by the button
            // enablement. A name plus an email that fails validEmail shows the incorrect_email
            // toast.
            if (areFieldsValid()) {
                performSignUp(
                    binding.etNombre.text.toString(),
                    binding.etEmail.text.toString(),
                    binding.etPassword.text.toString()
                )
            } else {
                requireActivity().toast(getString(R.string.incorrect_email))
            }
        }

        binding.tvLoginEmail.setOnClickListener {
            navigateToLogInEmail()
        }

        binding.etNombre.afterTextChanged {
            nameReady = it.isNotEmpty()
            binding.btIngresar.isEnabled = nameReady && emailReady && passwordReady
        }

        binding.etEmail.afterTextChanged {
            emailReady = it.isNotEmpty()
            binding.btIngresar.isEnabled = nameReady && emailReady && passwordReady
        }

        binding.etPassword.apply {
            afterTextChanged {
                passwordReady = it.isNotEmpty()
                binding.btIngresar.isEnabled = nameReady && emailReady && passwordReady
            }

            typeface = Typeface.DEFAULT
            // The masking method is set after the typeface so the field shows dots while keeping
            // the default font.
            transformationMethod = PasswordTransformationMethod()
        }
    }

    private fun areFieldsValid(): Boolean = binding.etEmail.text.toString().validEmail() && !binding.etNombre.text.isNullOrEmpty()

    private fun navigateToLogInEmail() {
        navController?.let { navController ->
            navController.navigateSafe(
                SignUpEmailFragmentDirections.actionSignUpEmailFragmentToLoginFragment(),
                R.id.signUpEmailFragment
            )
        }
    }

    /**
     * A failed server sign-up shows the server's error message and hides the dialog. On success,
     * the server token is handed to auth.signUp. The errorMessage from that callback is passed
     * along but shown only if fetching the user afterwards fails.
     */
    private fun performSignUp(name: String, email: String, password: String) = launch {
        signUpDialog?.show()
        viewModel.signUp(name, email, password).run {
            if (isSuccessful) {
                auth.signUp(data?.token.toString()) { _, errorMessage ->
                    getUserAndSave(errorMessage)
                }.addOnFailureListener { signUpDialog?.dismiss() }
            } else {
                requireActivity().toast(error?.message.toString())
                signUpDialog?.dismiss()
            }
        }
    }

    private fun setupFbLoginButton() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Exchanges the Facebook access token for a Firebase credential so the same
                // socialSignIn path as Google can be used.
                val credential = FacebookAuthProvider.getCredential(result.accessToken.token)

                auth.socialSignIn(credential, { _, errorMessage ->
                    getUserAndSave(context?.getString(R.string.facebook_signing_error).toString())
                }, {
                    signUpDialog?.dismiss()
                })
            }

            override fun onCancel() {
                signUpDialog?.dismiss()
            }

            override fun onError(error: FacebookException) {
                signUpDialog?.dismiss()
                requireActivity().toast(context?.getString(R.string.facebook_signing_error).toString())
            }
        })
    }

    private fun getUserAndSave(error: String) = launch {
        viewModel.getUser().run {
            // The dialog is dismissed before the status check, so it closes whether or not the
            // user fetch succeeded.
            signUpDialog?.dismiss()
            if (status == Status.SUCCESS) {
                // Started before finish(); the listener runs later and uses the application
                // context captured when it was registered.
                listenFirebaseToken()
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            } else {
                // On failure the activity stays open and the caller-supplied message is shown.
                requireActivity().toast(error)
            }
        }
    }

    private fun listenFirebaseToken(): Task<String> {
        // The application context outlives the activity, which is finished right after this
        // listener is registered.
        val appContext = requireContext().applicationContext
        return FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The stored token is read before it is overwritten on the next line, so the view
                // model receives both the previous and the new FCM token.
                viewModel.saveFCMToken(PreferencesUtils(appContext).getFCMToken().toString(), task.result)
                PreferencesUtils(appContext).saveFCMToken(task.result)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to callbackManager first; Facebook ignores request codes it
        // does not own.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Google sign-in result
            0 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult throws ApiException when Google sign-in failed or was cancelled.
                val account = try { task.getResult(ApiException::class.java) } catch (e: ApiException) {
                    signUpDialog?.dismiss()
                    requireActivity().toast(getString(R.string.google_signing_error))
                    return
                }
                // Only the ID token is used; the access token argument is null.
                val credential = GoogleAuthProvider.getCredential(account?.idToken, null)

                // Shares the Facebook flow's completion: getUserAndSave on success and a dialog
                // dismissal on failure. The fallback message is the facebook_signing_error string.
                auth.socialSignIn(credential, { _, errorMessage ->
                    getUserAndSave(context?.getString(R.string.facebook_signing_error).toString())
                }, {
                    signUpDialog?.dismiss()
                })
            }
        }
    }

    private fun showVerifyEmailDialog() {
        requireActivity().alert(
            message = getString(R.string.please_verify_to_continue),
            title = getString(R.string.text_account_created)
        ).show()
    }
}
