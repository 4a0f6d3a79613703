package com.obrarex.shopy.ui.view.dialogs

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogPaymentMethodsBinding

/**
 * Lists the accepted payment methods. The text opens the terms and conditions through the InformationActions receiver.
 * In a dialog that the system rebuilds (after a rotation), the receiver is the fragment that shows it.
 */
class PaymentMethodsDialogs(private val actions: InformationActions? = null) : BindingDialog<DialogPaymentMethodsBinding>(DialogPaymentMethodsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mbOk.setOnClickListener { dismiss() }
        binding.tvTyc.setOnClickListener {
            dismiss()
            (actions ?: parentFragment as InformationActions).openTyc()
        }
    }
}
