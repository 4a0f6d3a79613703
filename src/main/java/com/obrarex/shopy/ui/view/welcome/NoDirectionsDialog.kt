package com.obrarex.shopy.ui.view.welcome

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogNoDirectionsBinding
import com.obrarex.shopy.ui.view.dialogs.BindingDialog

/**
 * Asks the user to add an address; the callback arrives through the constructor or, in a dialog that
 * the system rebuilds (after a rotation), is the fragment that shows it.
 */
class NoDirectionsDialog(private val actions: NoDirectionsActions? = null) : BindingDialog<DialogNoDirectionsBinding>(DialogNoDirectionsBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btAddInfo.setOnClickListener {
            dismiss()
            (actions ?: parentFragment as NoDirectionsActions).onAddInfo()
        }
    }
}
