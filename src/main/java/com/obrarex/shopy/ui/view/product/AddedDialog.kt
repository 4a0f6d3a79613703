package com.obrarex.shopy.ui.view.product

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogAddedBinding
import com.obrarex.shopy.ui.view.dialogs.BindingDialog

/**
 * Confirms that a product was added to the cart; both the close icon and "keep shopping" dismiss it.
 */
class AddedDialog : BindingDialog<DialogAddedBinding>(DialogAddedBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbContinue.setOnClickListener { dismiss() }
    }
}
