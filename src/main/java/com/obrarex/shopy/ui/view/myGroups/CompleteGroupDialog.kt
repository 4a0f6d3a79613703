package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogCompleteGroupBinding
import com.obrarex.shopy.ui.view.dialogs.BindingDialog

/**
 * Tells the user, opened from a notification, that their group was completed.
 */
class CompleteGroupDialog : BindingDialog<DialogCompleteGroupBinding>(DialogCompleteGroupBinding::inflate) {

    /**
     * Both the icon and the button only dismiss. Nothing is reported back to the caller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbClose.setOnClickListener { dismiss() }
    }
}
