/*
 * Lets the user enter a four-digit verification code for the email given in the navigation
 * arguments, check it, and then move on to changing the password. Four single-character fields
 * feed getCode. Each edit resets the error styling, updates whether the send button is enabled and
 * moves focus forward. Pressing send runs verifyCode in a coroutine, which asks
 * PhoneSignUpViewModel to check the code and, on success, passes the returned token to auth.signUp
 * before navigating. The resend link calls sendVerificationCode with the same email. onViewCreated
 * assigns auth and attaches the listeners only after onCreateView has inflated binding.
 */
package com.obrarex.shopy.ui.view.verification_code_reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.ForgotPasswordBody
import com.obrarex.shopy.data.network.api.model.body.RequestUserVerificationBody
import com.obrarex.shopy.databinding.FragmentVerificationCodeBinding
import com.obrarex.shopy.internal.Authentication
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.signup.PhoneSignUpViewModel
import kotlinx.coroutines.launch
import org.jetbrains.anko.sdk27.coroutines.textChangedListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationCodeFragment : ScopedFragment() {

    // Variables
    private lateinit var binding: FragmentVerificationCodeBinding

    /**
     * Lazy, so findNavController runs on first use, once the fragment is attached.
     */
    private val navController by lazy {
        findNavController()
    }
    private val mainNavController by lazy {
        activity?.findNavController(R.id.main_nav_host_fragment)
    }

    /**
     * Built on first show, because requireContext throws if the fragment is not attached to a
     * context.
     */
    private val verificationCodeDialog by lazy {
        customProgressBarDialog(requireContext(),requireContext().getString(R.string.sending_code))
    }

    private val validateCodeDialog by lazy {
        customProgressBarDialog(requireContext(),"")
    }

    private val viewModel : PhoneSignUpViewModel by viewModel()
    private val args: VerificationCodeFragmentArgs by navArgs()

    /**
     * Must match the number of confirmation fields that getCode reads, since the send button is
     * enabled only when the joined code reaches this length.
     */
    private val codeLength = 4
    
    // Overriding methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVerificationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        auth = Authentication(this)
        initListeners()
    }

    /**
     * Each field's listener first clears the error look and then re-checks the code length. Fields
     * 1 to 3 move focus to the next field once they hold text, so typing runs from field 1 to
     * field 4. Clearing a field does not move focus back.
     */
    private fun initListeners() = binding.apply {

        setupActionbar(toolbar)
        btSend.setOnClickListener {
            verifyCode(getCode())
        }

        tvResendCode.setOnClickListener {
            sendVerificationCode(args.email)
        }

        etConfirmation1.textChangedListener {
            onTextChanged { _, _, _, _ ->
                setCorrect()
                btSend.isEnabled = getCode().length == codeLength
                if(etConfirmation1.text.isNotEmpty()) etConfirmation2.requestFocus()
            }
        }
        
        etConfirmation2.textChangedListener { 
            onTextChanged { _, _, _, _ -> 
                setCorrect()
                btSend.isEnabled = getCode().length == codeLength
                if (etConfirmation2.text.isNotEmpty()) etConfirmation3.requestFocus()
            }
        }
        
        etConfirmation3.textChangedListener { 
            onTextChanged { _, _, _, _ -> 
                setCorrect()
                btSend.isEnabled = getCode().length == codeLength
                if (etConfirmation3.text.isNotEmpty()) etConfirmation4.requestFocus()
            }
        }
        
        etConfirmation4.textChangedListener { 
            onTextChanged { _, _, _, _ -> 
                setCorrect()
                btSend.isEnabled = getCode().length == codeLength
            }
        }
    }

    /**
     * Marks all four fields with the error background and shows the error text. setCorrect undoes
     * this on the next edit or verify.
     */
    private fun setError() = binding.apply {
        etConfirmation1.background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        etConfirmation2.background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        etConfirmation3.background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        etConfirmation4.background = resources.getDrawable(R.drawable.edit_text_background_1_error, null)
        tvErrorText.visibility = View.VISIBLE
    }

    private fun setCorrect() = binding.apply {
        etConfirmation1.background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        etConfirmation2.background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        etConfirmation3.background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        etConfirmation4.background = resources.getDrawable(R.drawable.edit_text_background_1, null)
        tvErrorText.visibility = View.GONE
    }

    /**
     * Runs in the fragment's coroutine scope, so the progress dialog stays up while the viewmodel
     * call suspends. A toast then confirms that the code was resent.
     */
    private fun sendVerificationCode(email: String) = launch{
        verificationCodeDialog?.show()

        viewModel.sendVerificationCode(ForgotPasswordBody(email))

        verificationCodeDialog?.dismiss()
        val message = requireContext().getString(R.string.code_resent)
        val toast = Toast.makeText(requireActivity(), message,Toast.LENGTH_SHORT)
        toast.show()

    }

    /**
     * Joins the four fields in order. For example, "1", "2", "" and "4" give "124", which has
     * length 3, so send stays disabled.
     */
    private fun getCode(): String {
        return StringBuilder().apply {
            append(binding.etConfirmation1.text)
            append(binding.etConfirmation2.text)
            append(binding.etConfirmation3.text)
            append(binding.etConfirmation4.text)
        }.toString()
    }

    /**
     * The code is converted with toInt, so "0042" is sent as the number 42. setCorrect clears any
     * earlier error before the request. An unsuccessful response dismisses the dialog and marks
     * the fields as wrong.
     */
    private fun verifyCode(code : String) = launch {
        hideKeyboard(this@VerificationCodeFragment)
        validateCodeDialog?.show()
        setCorrect()
        val response = viewModel.verifyCode(RequestUserVerificationBody(args.email, code.toInt()))
        if(response.isSuccessful) {
            // The token from the nested response data goes to signUp, whose callback reports
            // success and a message. On failure, only the toast is shown and the user stays on
            // this screen.
            auth.signUp(response.data?.data?.token.toString()) { success, message ->
                // The answer can come after the user has left this screen.
                if (!isAdded) return@signUp
                if(success){
                    validateCodeDialog?.dismiss()
                    navController.navigateSafe(VerificationCodeFragmentDirections.actionVerificationCodeFragmentToPasswordChangeFragment(), R.id.verificationCodeFragment)
                }else {
                    val toast = Toast.makeText(requireActivity(), message,Toast.LENGTH_SHORT)
                    toast.show()
                }
            }.addOnFailureListener { validateCodeDialog?.dismiss() }
        }else {
            validateCodeDialog?.dismiss()
            setError()
        }
    }
}
