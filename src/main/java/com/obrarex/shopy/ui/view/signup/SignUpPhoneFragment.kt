/*
 * Runs the phone sign-up screen, with Google and Facebook sign-in as other routes. Field input is
 * read straight from the views into a PhoneSignUpBody and sent through PhoneSignUpViewModel. A
 * returned verification token leads to the code-entry screen, carrying the phone, code and
 * password with it. The social routes share onActivityResult: Facebook results go to a
 * CallbackManager, and Google results are matched by request code 0. Both social routes end in
 * performSocialLogin with a provider name, id, name and email.
 */
package com.obrarex.shopy.ui.view.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.PhoneSignUpBody
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.custom.PhoneNumberPickerView
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpPhoneFragment : ScopedFragment(), View.OnClickListener {


    /**
     * Lateinit, so it is assigned in setUpGoogleSignIn during onViewCreated; googleSignIn and
     * signOut read it and would throw before then.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    private val navController: NavController? by lazy {
        findNavController()
    }

    private val mainNavController by lazy {
        activity?.findNavController(R.id.main_nav_host_fragment)
    }

    /**
     * Built lazily on first use, because requireContext only works once the fragment is attached.
     */
    private val dialog by lazy {
        customProgressBarDialog(requireContext(), getString(R.string.text_signing_in))
    }

    private val verificationCodeDialog by lazy {
        customProgressBarDialog(requireContext(), getString(R.string.text_sending_code))
    }

    private val phoneSignUpViewModel by viewModel<PhoneSignUpViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_register_phone, container, false)

    /**
     * setUpGoogleSignIn runs before the click listeners are set, so the Google button cannot reach
     * the lateinit client before it exists. The Facebook and Google buttons use safe calls, so a
     * layout without them just gets no listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar).also {
            setupActionbar(it)
        }


        setUpGoogleSignIn()
        setupFbLoginButton()
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.bt_log_in).setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.fake_facebook_login_button)?.setOnClickListener(this)
        view.findViewById<MaterialButton>(R.id.google_sign_in_button)?.setOnClickListener(this)
    }

    /**
     * The visible Facebook button only forwards a click to the LoginButton, which sets up the
     * Facebook login flow registered in setupFbLoginButton.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.google_sign_in_button -> googleSignIn()
            R.id.tv_cancel -> navigateToLoginEmail()
            R.id.bt_log_in -> if (validateFields()) performSignUp()
            R.id.fake_facebook_login_button -> {
                val loginButton = requireView().findViewById<LoginButton>(R.id.fb_login_button)
                loginButton?.let { it.performClick() }
            }
        }
    }

    /**
     * Runs in the fragment's coroutine scope. The progress dialog stays up while phoneSignUp
     * suspends. On success, navigation happens only when a non-null verificationToken comes back;
     * a successful result without one does nothing. On failure a null error message is shown as
     * the text "null".
     */
    private fun performSignUp() = launch {
        dialog.show()
        val res = phoneSignUpViewModel.phoneSignUp(getData())
        dialog.dismiss()

        if (res.isSuccessful) {
            res.data?.verificationToken?.let { sendVerificationCode(it) }
        } else {
            Toast.makeText(requireActivity(), "${res.error?.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Calls getData again, so it re-reads the fields as they are at this moment, not as they were
     * when the request was sent.
     */
    private fun sendVerificationCode(verificationToken: String) = launch {
        getData().run { navigateToEnterCode(verificationToken, password.toString(), phone.toString(), phoneCode.toString()) }
    }

    /**
     * Reads each view by id on every call, so the result reflects the current field text. It needs
     * a created view, because requireView throws otherwise.
     */
    private fun getData() = PhoneSignUpBody(
            requireView().findViewById<TextInputEditText>(R.id.et_name)?.text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.et_password)?.text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.et_password)?.text.toString(),
            requireView().findViewById<PhoneNumberPickerView>(R.id.phone_picker)?.getPhoneWithoutCode(),
            requireView().findViewById<PhoneNumberPickerView>(R.id.phone_picker)?.getCountryCodeWithPlus()
    )

    /**
     * Returns false at the first empty field, checking name, then password, then the phone number.
     * Only the part of the phone number without the country code is checked, so a picked country
     * code with no digits still fails.
     */
    private fun validateFields(): Boolean {
        if (requireView().findViewById<TextInputEditText>(R.id.et_name)?.text.isNullOrEmpty())
            return false
        if (requireView().findViewById<TextInputEditText>(R.id.et_password)?.text.isNullOrEmpty())
            return false

        return !requireView().findViewById<PhoneNumberPickerView>(R.id.phone_picker)
                ?.getPhoneWithoutCode().isNullOrEmpty()
    }

    /**
     * The token and user input travel as generated navigation arguments, so the verification
     * screen gets them without shared state.
     */
    private fun navigateToEnterCode(
            verificationToken: String,
            password: String,
            phoneNumber: String,
            phoneCode: String
    ) {
        navController?.navigateSafe(
                SignUpPhoneFragmentDirections.actionRegisterPhoneFragmentToVerificationCodeFragment(
                        token = verificationToken,
                        phoneNumber = phoneNumber, password = password, phoneCode = phoneCode
                ),
                R.id.registerPhoneFragment
        )
    }

    private fun navigateToLoginEmail() =
            navController?.navigateSafe(
                    SignUpPhoneFragmentDirections.actionRegisterPhoneFragmentToLoginFragment(),
                    R.id.registerPhoneFragment
            )


    /**
     * Asks for the public_profile and email permissions, which requestFacebookData later reads.
     * Errors are only printed and cancel does nothing, so the user sees no message in those cases.
     */
    private fun setupFbLoginButton() = requireView().findViewById<LoginButton>(R.id.fb_login_button).also {
        it?.let {
            it?.setPermissions("public_profile", "email")
            it.registerCallback(it.callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    requestFacebookData(loginResult)
                }

                override fun onError(exception: FacebookException) {
                    exception.printStackTrace()
                }

                override fun onCancel() {
                }

            })
        }
    }

    private fun setUpGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    /**
     * Acts as a toggle. If a Google account is already signed in, a tap signs out of Google and
     * Facebook without opening the chooser. For example, the first tap with no account opens the
     * chooser, and a tap after a successful sign-in only signs out.
     */
    private fun googleSignIn(){
        GoogleSignIn.getLastSignedInAccount(requireContext())?.let {
            signOut()
        } ?: launchSignInIntent()
    }

    /**
     * Request code 0 is what onActivityResult matches to send the result to
     * handleGoogleSignInResult.
     */
    private fun launchSignInIntent(){
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, 0)
    }

    private val callbackManager by lazy { CallbackManager.Factory.create() }

    /**
     * The lambda runs after executeAsync returns the Graph response. optString gives an empty
     * string for a missing email, but getString throws JSONException if first_name or id is
     * absent. A null response object turns every value into an empty string.
     */
    private fun requestFacebookData(loginResult: LoginResult) {
        val request = GraphRequest.newMeRequest(loginResult.accessToken) { obj, _ ->
            val email = obj?.optString("email") ?: ""
            val name = obj?.getString("first_name") ?: ""
            val id = obj?.getString("id") ?: ""

            performSocialLogin("facebook", id, name, email)
        }
        val parameters = Bundle()
        // Only first_name and email are requested here; the Graph API returns the id with a me
        // request anyway.
        parameters.putString("fields", "first_name, email")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun performSocialLogin(loginProvider: String, uid: String, name: String,
                                   email: String?) = launch {
    }

    /**
     * Every result is passed to the Facebook callback manager first. Only request code 0, the
     * Google intent, gets further handling here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            0 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleGoogleSignInResult(task)
            }
        }
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled, and the catch shows a
     * toast in that case. The id and email are built with string templates, so a null account
     * gives the literal text "null", while a missing name falls back to an empty string.
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            val userId = "${account?.id}"
            val name = account?.displayName ?: ""
            val email = "${account?.email}"

            performSocialLogin("google", userId, name, email)
        } catch (e: ApiException) {
            Toast.makeText(requireActivity(), "Google SignIn failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Clears both providers, so the next googleSignIn call finds no last account and opens the
     * chooser.
     */
    private fun signOut() {
        googleSignInClient.signOut()
        LoginManager.getInstance().logOut()
    }

}
