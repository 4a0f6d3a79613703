package com.obrarex.shopy.ui.view.dialogs

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogBuyDuesBinding

/**
 * Explains paying in instalments. The text opens the terms and conditions through the InformationActions receiver.
 */
class BuyDuesDialog(private val actions: InformationActions) : BindingDialog<DialogBuyDuesBinding>(DialogBuyDuesBinding::inflate) {

    /**
     * Both buttons close the dialog. Only the terms text also calls back to the receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mbOk.setOnClickListener { dismiss() }
        binding.tvTyc.setOnClickListener {
            // The dialog is dismissed before openTyc runs, so it is not left showing over the
            // terms screen.
            dismiss()
            actions.openTyc()
        }
    }
}
