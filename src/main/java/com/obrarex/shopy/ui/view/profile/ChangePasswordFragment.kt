/*
 * Sends the two typed passwords to ProfileViewModel and reacts to its success and error events.
 * Send is enabled only while both fields hold text. Tapping it shows a progress dialog, and the
 * next event dismisses it: success toasts a confirmation and goes back, and an error toasts its
 * message.
 */
package com.obrarex.shopy.ui.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentPasswordChangeBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.afterTextChanged
import com.obrarex.shopy.ui.view.base.ScopedFragment
import org.jetbrains.anko.toast
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Changes the signed-in user's password (ProfileViewModel.updatePassword), on the same layout as
 * the recovery flow's new-password screen.
 */
class ChangePasswordFragment : ScopedFragment() {

    private lateinit var binding: FragmentPasswordChangeBinding
    private val profileViewModel: ProfileViewModel by viewModel()
    private val navController by lazy { findNavController() }
    /**
     * Created on first use, after the fragment is attached; the same dialog instance is shown and
     * dismissed on every send.
     */
    private val dialog by lazy { requireContext().customProgressBarDialog(getString(R.string.changing_password)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPasswordChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setupActionbar(toolbar)
            // Enabled only while both fields hold text.
            etPassword1.afterTextChanged { btSend.isEnabled = it.isNotEmpty() && etPassword2.text.isNotEmpty() }
            // The button's state changes only on a text edit, so it keeps whatever state the
            // layout gives it until the user types.
            etPassword2.afterTextChanged { btSend.isEnabled = it.isNotEmpty() && etPassword1.text.isNotEmpty() }
            btSend.setOnClickListener {
                dialog.show()
                // Nothing here checks that the two entries match; both go to updatePassword
                // exactly as typed.
                profileViewModel.updatePassword(etPassword1.text.toString(), etPassword2.text.toString())
            }
            tvCancel.setOnClickListener { navController.navigateUp() }
        }
        // Only these two observers dismiss the progress dialog, so every send must end in a
        // success or an error event or the dialog stays on screen.
        profileViewModel.success.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                dialog.dismiss()
                requireActivity().toast(getString(R.string.text_password_changed))
                navController.navigateUp()
            }
        }
        profileViewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                dialog.dismiss()
                requireActivity().toast(it)
            }
        }
    }
}
