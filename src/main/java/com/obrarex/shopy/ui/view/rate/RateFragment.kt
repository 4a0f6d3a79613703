/*
 * Collects a star rating and a comment and posts them through RateViewModel for the order named in
 * the navigation args. Send stays disabled until the rating reaches one star. sendRate hides the
 * keyboard, shows a progress dialog and awaits the request, then either thanks the user and goes
 * back or shows the error in an alert.
 */
package com.obrarex.shopy.ui.view.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.body.RateBody
import com.obrarex.shopy.databinding.FragmentRateBinding
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Rates a finished order with 1 to 5 stars and an optional comment.
 */
class RateFragment : ScopedFragment() {

    private lateinit var binding: FragmentRateBinding
    private val viewModel: RateViewModel by viewModel()
    private val args: RateFragmentArgs by navArgs()
    private val progress by lazy { requireContext().customProgressBarDialog() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionbar(binding.toolbar)
        binding.tvData.text = getString(R.string.rate_order_title, args.orderNumber)
        binding.btSend.isEnabled = false
        // A rating under 1, such as 0 after clearing the bar, disables the button again.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ -> binding.btSend.isEnabled = rating >= 1 }
        binding.btSend.setOnClickListener { sendRate() }
    }

    private fun sendRate() = launch {
        hideKeyboard()
        progress.show()
        // The float rating is truncated to an Int, so 3.5 stars are sent as 3, and the comment is
        // sent even when it is empty.
        val body = RateBody(RateBody.Order(binding.ratingBar.rating.toInt(), binding.etComment.text.toString()))
        val response = viewModel.rateService(args.orderNumber, body)
        // The dialog is dismissed before the branch, so it closes on both outcomes.
        progress.dismiss()
        if (response.isSuccessful) {
            Toast.makeText(requireContext(), R.string.rate_thanks, Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        } else {
            // A failure with no error object shows the text "null", since toString is applied to
            // the null message.
            requireActivity().alert(response.error?.message.toString()) {
                positiveButton(android.R.string.ok) { it.dismiss() }
            }.show()
        }
    }
}
