package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogPurchaseCompleteBinding

/**
 * Shown when an individual purchase was paid: go to the order or go home.
 */
class PurchaseCompleteDialog(viewModel: CheckoutViewModel? = null) : DialogFragment() {

    // A dialog that the system rebuilds (after a rotation) takes the view model of the checkout that shows it.
    private val viewModel by lazy { viewModel ?: (requireParentFragment() as CheckoutFragment).viewModel }

    private lateinit var binding: DialogPurchaseCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPurchaseCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mbStatus.setOnClickListener {
            dismiss()
            viewModel.goOrder()
        }
        binding.mbGoHome.setOnClickListener {
            dismiss()
            viewModel.goHome()
        }
    }
}
