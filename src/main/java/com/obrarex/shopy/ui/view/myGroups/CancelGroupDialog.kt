package com.obrarex.shopy.ui.view.myGroups

import android.os.Bundle
import android.view.View
import com.obrarex.shopy.databinding.DialogCancelGroupBinding
import com.obrarex.shopy.ui.view.dialogs.BindingDialog

/**
 * Tells the user, opened from a notification, that their group was cancelled because it did not fill in time.
 */
class CancelGroupDialog : BindingDialog<DialogCancelGroupBinding>(DialogCancelGroupBinding::inflate) {

    /**
     * Both close controls do the same thing; the dialog triggers no other action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.mbClose.setOnClickListener { dismiss() }
    }
}
