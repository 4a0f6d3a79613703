/*
 * Runs a login screen that offers email/password, Facebook and Google sign-in. Every successful
 * path ends by loading the user through the view model and finishing the host activity with
 * RESULT_OK. The email path calls viewModel.logIn and then reacts through the logged and error
 * observers. The social paths turn provider tokens into Firebase credentials and pass them to
 * auth.socialSignIn. One progress dialog is shown when an attempt starts and dismissed on the
 * success, failure and cancel branches, and onViewCreated must set auth and register the Facebook
 * callback before any button or onActivityResult uses them.
 */
package com.obrarex.shopy.ui.view.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.databinding.FragmentLoginBinding
import com.obrarex.shopy.internal.Authentication
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.validEmail
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import org.jetbrains.anko.toast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LoginFragment : ScopedFragment() {

    private lateinit var binding: FragmentLoginBinding

    private var emailReady = false

    private var passwordReady = false

    private val preferencesUtils: PreferencesUtils by inject()

    private val mainNavController by lazy { activity?.findNavController(R.id.main_nav_host_fragment) }

    private val navController by lazy { findNavController() }

    private val viewModel by lazy { getViewModel<LoginViewModel>() }

    /**
     * Built lazily from requireContext, so the first access must happen while the fragment is
     * attached.
     */
    internal val dialog by lazy {
        requireContext().customProgressBarDialog("")
    }

    /**
     * The same instance is used for registerCallback, logInWithReadPermissions and
     * onActivityResult, so Facebook results reach the callback registered in setupFbLoginButton.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    private val args by navArgs<LoginFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before the listeners and observers are set up, because their lambdas call auth.
        auth = Authentication(this)
        binding.fbLoginButton.setFragment(this)
        initListeners()
        initObservers()
        setupFbLoginButton()
    }

    private fun initListeners() =
        binding.apply {
            binding.ivBack.setOnClickListener {
                // When closeHere is set, the back arrow ends the whole activity with
                // RESULT_CANCELED; otherwise it only pops this screen in the nav graph.
                if (args.closeHere) {
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    requireActivity().finish()
                } else {
                    navController?.navigateUp()
                }
            }

            fakeFbLoginButton.setOnClickListener {
                dialog?.show()
                LoginManager.getInstance().logInWithReadPermissions(
                    this@LoginFragment,
                    callbackManager,
                    listOf("public_profile", "email")
                )
            }

            googleSignInButton.setOnClickListener {
                dialog?.show()
                auth.googleSignIn()
            }
            tvForgotPassword.setOnClickListener { navigateToRecover() }
            tvRegisterEmail.setOnClickListener { navigateToSignUpEmail() }

            btLogIn.setOnClickListener { performLogin() }

            radioButton.setOnClickListener { changeRbState() }

            // Each watcher updates its own flag and recomputes the button state. For example,
            // typing "a" as the email while the password is empty leaves login disabled until the
            // password has at least one character.
            etEmail.afterTextChanged {
                emailReady = it.isNotEmpty()
                btLogIn.isEnabled = emailReady && passwordReady
            }


            etPassword.afterTextChanged {
                passwordReady = it.isNotEmpty()
                btLogIn.isEnabled = emailReady && passwordReady
            }

            // A stored email fills the field and marks the remember option as checked, so the next
            // successful login saves the email again.
            preferencesUtils.getLoginEmail()?.let {
                etEmail.setText(it)
                radioButton.isChecked = true
                rbChecked = true
            }
        }

    private fun initObservers() =
        viewModel.apply {
            // The dialog is dismissed on every emission, but getContentIfNotHandled shows the
            // alert only once per event.
            error.observe(viewLifecycleOwner) { event ->
                dialog?.dismiss()
                event.getContentIfNotHandled()?.let { message ->
                    requireActivity().alert(message) {
                        okButton { dialog -> dialog.dismiss() }
                    }.show()
                }
            }

            // The token from the view model login goes to auth.signUp. When that finishes, the
            // remember choice decides whether the email is stored or cleared with null, then the
            // user is loaded. The failure listener only hides the dialog.
            logged.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { user ->
                    auth.signUp(user.token) { _, errorMessage ->
                        if (rbChecked) saveLastEmail(user.email) else saveLastEmail(null)
                        getUserAndSave(errorMessage)
                    }.addOnFailureListener { dialog?.dismiss() }
                }
            }
        }

    private fun setupFbLoginButton() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The Facebook access token becomes a Firebase credential. The first callback
                // loads the user, with the Facebook error text as the message to show if loading
                // fails; the second callback only dismisses the dialog.
                val credential = FacebookAuthProvider.getCredential(result.accessToken.token)
                auth.socialSignIn(
                    credential,
                    { _, _ -> getUserAndSave(context?.getString(R.string.facebook_signing_error).toString()) },
                    { dialog?.dismiss() }
                )
            }

            override fun onCancel() {
                dialog?.dismiss()
            }

            override fun onError(error: FacebookException) {
                dialog?.dismiss()
                requireActivity()
                    .toast(context?.getString(R.string.facebook_signing_error).toString())
            }
        })
    }

    /**
     * An email that fails validEmail shows a toast and returns early, before any dialog or network
     * call.
     */
    private fun performLogin() {
        hideKeyboard()
        if (isValidEmail()) {
            login(binding.etEmail.text.toString(), binding.etPassword.text.toString())
        } else {
            requireActivity().toast(getString(R.string.incorrect_email))
        }
    }

    internal var rbChecked = false

    /**
     * A radio button cannot be unchecked by tapping it, so when it is already checked the group is
     * cleared by hand before the flag flips.
     */
    private fun changeRbState() {
        if (rbChecked) binding.radioGroup.clearCheck()
        rbChecked = !rbChecked
    }

    private fun isValidEmail(): Boolean {
        return binding.etEmail.text.toString().validEmail()
    }

    /**
     * Runs in the fragment's coroutine scope. The outcome comes through the logged or error
     * observers, not through a return value.
     */
    private fun login(email: String, password: String) = launch {
        dialog?.show()
        viewModel.logIn(email = email, pass = password)
    }

    internal fun saveLastEmail(email: String?): Boolean {
        return preferencesUtils.saveLoginEmail(email)
    }

    private fun navigateToRecover() {
        navController?.navigateSafe(
            LoginFragmentDirections.actionLoginFragmentToPasswordRecoverFragment(),
            R.id.loginFragment
        )
    }

    private fun navigateToSignUpEmail() {
        navController?.navigateSafe(
            LoginFragmentDirections.actionLoginFragmentToSignUpEmailFragment(),
            R.id.loginFragment
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever the request code, so a Facebook login can complete
        // before the Google branch is checked.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // Google sign-in request
        if (requestCode == 0) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException on failure. The catch hides the dialog, shows a toast
            // and returns, so no credential is built.
            val account = try { task.getResult(ApiException::class.java) } catch (e: ApiException) {
                dialog?.dismiss()
                requireActivity().toast(getString(R.string.google_signing_error))
                return
            }
            val credential = GoogleAuthProvider.getCredential(account?.idToken, null)

            // Same pattern as the Facebook path, with the Google error text as the message for a
            // failed user load.
            auth.socialSignIn(credential, { _, _ -> getUserAndSave(context?.getString(R.string.google_signing_error).toString()) }, { dialog?.dismiss() })
        }
    }

    /**
     * Waits for viewModel.getUser and dismisses the dialog in both outcomes. On Status.SUCCESS it
     * registers the messaging token and finishes the activity with RESULT_OK; otherwise it shows
     * the message the caller passed in.
     */
    internal fun getUserAndSave(error: String): Job = launch {
        val result = viewModel.getUser()
        dialog?.dismiss()
        if (result.status == Status.SUCCESS) {
            listenFirebaseToken()
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else {
            requireActivity().toast(error)
        }
    }

    /**
     * The application context is captured because this callback can run after the activity has
     * finished.
     */
    private fun listenFirebaseToken() = requireContext().applicationContext.let { appContext ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The stored token and the new one are both sent to the view model, and only then
                // is the new token saved, so the send sees the earlier stored value.
                viewModel.saveFCMToken(
                    PreferencesUtils(appContext).getFCMToken().toString(),
                    task.result
                )

                PreferencesUtils(appContext).saveFCMToken(task.result)
            }
        }
    }
}
