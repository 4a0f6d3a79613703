package com.obrarex.shopy.ui.view.welcome

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.databinding.FragmentWelcomeBinding
import com.obrarex.shopy.internal.Authentication
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.login.LoginViewModel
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

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class WelcomeFragment: ScopedFragment() {

    private lateinit var binding: FragmentWelcomeBinding
    private val navController: NavController? by lazy { findNavController() }
    private val mainNavController by lazy { activity?.findNavController(R.id.main_nav_host_fragment) }

    private val viewModel: LoginViewModel by viewModel()

    internal val dialog: AlertDialog by lazy {
        // The progress dialog is built once, on first use, with an empty message.
        requireContext().customProgressBarDialog("")
    }
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWelcomeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // We instantiate the class that do the sign in with Google or Facebook
        auth = Authentication(this@WelcomeFragment)
        initListeners()
        setupFbLoginButton()

        /**
         * We watch the intent if this contains a value from the intent
         * specifying wich login we should perform
         */
        activity?.intent?.apply {
            launch {
                dialog?.show()
                binding.clView.visibility = View.GONE
                // The extra from the hosting activity's intent picks a social login to start at
                // once. The form is hidden and the progress dialog shown until the outcome is
                // known.
                when(this@apply.getStringExtra(LoginDirections.DIRECTION.value)){
                    LoginDirections.FACEBOOK.value -> {
                        // Facebook login starts after a 1.5 s pause rather than straight away.
                        delay(1500)
                        LoginManager.getInstance().logInWithReadPermissions(this@WelcomeFragment,  callbackManager,
                            listOf("public_profile","email"))
                    }
                    LoginDirections.GOOGLE.value -> {
                        // Google sign-in gets the same 1.5 s pause before it starts.
                        delay(1500)
                        auth.googleSignIn()
                    }
                    else -> {
                        // With no extra, or an unknown value, the normal welcome form is restored.
                        binding.clView.visibility = View.VISIBLE
                        dialog?.dismiss()
                    }
                }
            }
        }
    }

    private fun initListeners(): FragmentWelcomeBinding {
        return binding.apply {
            /**
             * Custom button that starts the Facebook login through the LoginManager
             */
            fakeFbLoginButton.setOnClickListener {
                // The dialog stays up until the Facebook callback reports success, cancel or
                // error.
                dialog?.show()
                LoginManager.getInstance().logInWithReadPermissions(this@WelcomeFragment,  callbackManager,
                    listOf("public_profile","email"))
            }

            // Implementation of our customized Google Sign in
            googleSignInButton.setOnClickListener {
                dialog?.show()
                auth.googleSignIn()
            }

            // If users press the back button the result is canceled and the activity closes
            ivBack.setOnClickListener {
                // Going back reports RESULT_CANCELED to the caller, the same result as continuing
                // as a guest.
                requireActivity().setResult(RESULT_CANCELED)
                requireActivity().finish()
            }

            //Button to through the login
            btLogin.setOnClickListener { navigateToLogin() }

            //Button to through the email register flow
            btRegister.setOnClickListener {  navigateToEmailSignUp()  }
            root.findViewById<View>(R.id.tv_register_phone).setOnClickListener { navigateToPhoneSignUp() }

            // Continue as guest: the result is canceled and the activity closes
            tvGuest.setOnClickListener {
                // A guest ends the flow with RESULT_CANCELED; only a successful sign-in returns
                // RESULT_OK.
                requireActivity().setResult(RESULT_CANCELED)
                requireActivity().finish()
            }
        }
    }

    /**
     * R.id.welcomeFragment is handed to navigateSafe as this screen's destination id.
     */
    private fun navigateToLogin() = navController?.navigateSafe(
        WelcomeFragmentDirections.actionWelcomeFragmentToLoginFragment(),
        R.id.welcomeFragment
    )

    private fun navigateToEmailSignUp() = navController?.navigateSafe(
        WelcomeFragmentDirections.actionWelcomeFragmentToSignUpFragment(),
        R.id.welcomeFragment
    )

    private fun navigateToPhoneSignUp() = navController?.navigateSafe(
        WelcomeFragmentDirections.actionWelcomeFragmentToRegisterPhoneFragment(),
        R.id.welcomeFragment
    )

    /**
     * This method listen for the Facebook Sign in callback that has all the
     * functionality we need for a Facebook Sign in
     */
    private fun setupFbLoginButton() {
        // The callback must be registered on callbackManager before any login is launched.
        // Otherwise the result forwarded from onActivityResult reaches no listener.
        LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult>
        {
            override fun onSuccess(result: LoginResult) {
                // The Facebook access token becomes a Firebase credential, which goes through the
                // same social sign-in path as Google.
                val idToken =  FacebookAuthProvider.getCredential(result.accessToken.token)
                auth.socialSignIn(
                    idToken, { _, _ ->
                        getUserAndSave(context?.getString(R.string.facebook_signing_error).toString())
                    }
                ) {
                    dialog?.dismiss()
                    binding.clView.visibility = View.VISIBLE
                }
            }

            override fun onCancel() {
                dialog?.dismiss()
                binding.clView.visibility = View.VISIBLE
            }

            override fun onError(error: FacebookException) {
                dialog?.dismiss()
                binding.clView.visibility = View.VISIBLE
                Toast.makeText(
                    requireActivity(),
                    context?.getString(R.string.facebook_signing_error).toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Facebook & Google callback stay on here to keep the data from this login
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // for Facebook Sign in
        callbackManager.onActivityResult(requestCode, resultCode, data)

        // For Google Sign in
        if(requestCode == 0){
            // Request code 0 is taken to be the Google sign-in result. Facebook results were
            // already handed to callbackManager above.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // getResult throws ApiException when the Google account could not be obtained.
            val account = try { task.getResult(ApiException::class.java) } catch (e: ApiException) {
                dialog?.dismiss()
                binding.clView.visibility = View.VISIBLE
                Toast.makeText(requireActivity(), getString(R.string.google_signing_error), Toast.LENGTH_SHORT).show()
                return
            }
            // Firebase is given only the Google ID token, with a null access token.
            val idToken =  GoogleAuthProvider.getCredential(account?.idToken,null)

            /**
             * Our social sign in with firebase
             */
            auth.socialSignIn(
                idToken, { _, _ ->
                    dialog?.dismiss()
                    getUserAndSave(context?.getString(R.string.google_signing_error).toString())
                }
            ) {
                dialog?.dismiss()
                binding.clView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fetches the user; on success the activity finishes with RESULT_OK,
     * otherwise the given error is shown
     * */
    private fun getUserAndSave(error: String): Job = launch {
        val resource = viewModel.getUser()
        // The dialog is closed before branching, so it goes away on both success and failure.
        dialog?.dismiss()

        if (resource.status == Status.SUCCESS) {
            // The token upload starts before the activity finishes; its listener runs later and
            // uses the application context taken when it was registered.
            listenFirebaseToken()
            requireActivity().setResult(RESULT_OK)
            requireActivity().finish()
        } else {
            binding.clView.visibility = View.VISIBLE
            Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends the current FCM token to the Backend and stores it locally
     */
    private fun listenFirebaseToken(): Task<String> {
        val preferences = PreferencesUtils(requireContext().applicationContext)
        return FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The previously stored token is read before it is overwritten below, so the
                // backend receives both the old and the new token.
                viewModel.saveFCMToken(
                    preferences.getFCMToken().toString(),
                    task.result
                )
                // The new token is stored only after a successful fetch, so a failed fetch keeps
                // the old one.
                preferences.saveFCMToken(task.result)
            }
        }
    }
}
