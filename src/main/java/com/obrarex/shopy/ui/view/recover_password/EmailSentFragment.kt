/*
 * Shows the screen confirming that a recovery email was sent. Tapping OK moves on to the
 * verification code screen and passes along the email this screen received as a navigation
 * argument. The binding is created in onCreateView, before onViewCreated sets the listener that
 * uses it.
 */
package com.obrarex.shopy.ui.view.recover_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentEmailSentBinding
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment

class EmailSentFragment : ScopedFragment(){

    private lateinit var binding: FragmentEmailSentBinding
    private val args by navArgs<com.obrarex.shopy.ui.view.recover_password.EmailSentFragmentArgs>()
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host attaches the returned root view itself.
        binding = FragmentEmailSentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the soft keyboard hidden; this changes the host activity's window, not only this
        // fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)


        binding.btOkey.setOnClickListener {
            if (navController != null) {
                navController!!.navigateSafe(
                    EmailSentFragmentDirections.actionEmailSentFragmentToVerificationCodeFragment(
                        email = args.email
                    ), R.id.emailSentFragment
                )
            }
        }
    }
}
