/*
 * Lets the user enter a new password twice, send it through the view model, and then return to the
 * login screen. Text listeners on both fields update two flags, and the send button is enabled
 * only while both fields are non-empty. The button runs a validation and then a coroutine that
 * shows a progress dialog and waits for the view model's result. On success it navigates to login;
 * otherwise it toasts the error message. Cancelling also goes to login, and both routes first
 * store an empty string as the Spree API key through PreferencesUtils.
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.databinding.FragmentPasswordChangeBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PasswordChangeFragment : ScopedFragment() {
    private lateinit var binding: FragmentPasswordChangeBinding
    /**
     * Resolved through Koin on first access rather than at construction, so it is only created
     * once the fragment is in use.
     */
    private val viewModel: PasswordRecoverViewModel by lazy {
        getViewModel<PasswordRecoverViewModel>()
    }
    /**
     * Both flags start false and are set only by the text listeners below, so the button stays
     * disabled until each field has reported non-empty text.
     */
    private var passwordReady = false
    private var confirmReady = false
    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    private val dialog by lazy {
        customProgressBarDialog(requireContext() ,requireContext().getString(R.string.changing_password))
    }

    private val navController by lazy {
        findNavController()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners()= binding.apply {
        setupActionbar(toolbar)
        btSend.setOnClickListener {
            performPasswordChange()
        }
        tvCancel.setOnClickListener {
            navigateToLogin()
        }

        etPassword1.afterTextChanged {
            passwordReady = (it.isNotEmpty())
            // Typing in the first field alone leaves the button disabled, since confirmReady is
            // still false.
            btSend.isEnabled = (passwordReady && confirmReady)
        }
        etPassword2.afterTextChanged {
            confirmReady = (it.isNotEmpty())
            btSend.isEnabled = (passwordReady && confirmReady)
        }


    }

    private fun navigateToLogin(){
        PreferencesUtils(requireContext()).saveSpreeApiKey("")
        // The current destination id is passed along with the action to navigateSafe.
        navController?.navigateSafe(
            PasswordChangeFragmentDirections.actionPasswordChangeFragmentToLoginFragment(),
            R.id.passwordChangeFragment
        )
    }

    private fun performPasswordChange() {
        // If either field is empty the click does nothing, with no message shown.
        if(validatePassword())
            changePassword(binding.etPassword1.text.toString(),binding.etPassword2.text.toString())
    }

    /**
     * Runs in this fragment's coroutine scope so the view model call can suspend without blocking
     * the UI thread while the dialog is visible.
     */
    private fun changePassword(password1: String, password2: String) = launch {
        dialog.show()
        val changePassTask = viewModel.changePassword(password1,password2)
        // Any status other than SUCCESS is treated as a failure. A toast appears only when both
        // the error and its message are non-null; otherwise nothing is shown.
        when(changePassTask.status){
            Status.SUCCESS -> navigateToLogin()
            else -> {
                changePassTask.error?.let {
                    it.message?.let { it1 ->
                        Toast.makeText(requireActivity(),
                            it1, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
        // Reached after either branch, so the dialog closes whether the change succeeded or
        // failed.
        dialog.dismiss()



    }

    /**
     * Only checks that each field is non-empty. The two values are not compared here before being
     * sent.
     */
    private fun validatePassword(): Boolean = with(binding) {
        when {
            etPassword1.text.isNullOrEmpty() -> return false
            etPassword2.text.isNullOrEmpty() -> return false
        }
        return true
    }


}
