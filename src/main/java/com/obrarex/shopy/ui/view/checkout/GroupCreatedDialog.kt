package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogGroupCreatedBinding

/**
 * Shown when the payment created a new group; continue opens the group.
 */
class GroupCreatedDialog(private val groupId: String? = null, private val viewModel: CheckoutViewModel? = null) : DialogFragment() {

    private lateinit var binding: DialogGroupCreatedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGroupCreatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (after a rotation), the dialog has no group and closes.
        val groupId = groupId ?: return dismiss()
        binding.mbContinue.setOnClickListener {
            dismiss()
            viewModel?.goGroupDetails(groupId)
        }
    }
}
