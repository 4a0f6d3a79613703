/*
 * Runs the password-recovery screen, where the user enters an email and asks for a recovery
 * message. The send button is enabled only while the input is non-empty. A click rejects addresses
 * containing a space; otherwise a coroutine hides the keyboard, shows a progress dialog and calls
 * the view model. On success it navigates to the email-sent screen, and on failure it shows the
 * error message in a toast.
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.databinding.FragmentPasswordRecoverBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordRecoverFragment : ScopedFragment() {
    private val navController by lazy { findNavController() }
    private val viewModel by viewModel<PasswordRecoverViewModel>()
    /**
     * Built on first use because it needs a context, which is only available once the fragment is
     * attached.
     */
    private val dialog: AlertDialog? by lazy { customProgressBarDialog(requireContext(), getString(R.string.message_send_recover_email)) }
    private lateinit var binding: FragmentPasswordRecoverBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordRecoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() = binding.apply {
        btSend.setOnClickListener { validateData() }
        // A field holding only spaces still enables the button, so validateData's space check is
        // what rejects it.
        inputEmail.afterTextChanged { btSend.isEnabled = it.isNotEmpty() }
        setupActionbar(toolbar)
    }

    private fun validateData() {
        binding.apply {
            val email = inputEmail.text.toString()

            when {
                email.contains(" ") -> Toast.makeText(requireActivity(), requireContext().getString(R.string.email_no_blank), Toast.LENGTH_SHORT).show()
                else -> sendEmail(email)
            }
        }
    }

    /**
     * Runs in the fragment's own coroutine scope, so the suspending request does not block the UI
     * thread.
     */
    private fun sendEmail(email: String) = launch {
        this@PasswordRecoverFragment.hideKeyboard()
        dialog?.show()

        val result = viewModel.sendRecoverEmail(email)

        if (result.status == Status.SUCCESS)
            navigateToEmailSent()
        else
            result.error?.message?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show() }

        // Runs after either branch, so the progress dialog is closed even after navigating away.
        dialog?.dismiss()
    }

    private fun navigateToEmailSent() {
        navController.navigateSafe(
            PasswordRecoverFragmentDirections.actionPasswordRecoverFragmentToEmailSentFragment(binding.inputEmail.text.toString()),
            R.id.passwordRecoverFragment
        )
    }
}
