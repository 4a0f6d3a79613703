/*
 * Tells a buyer whose payment joined a group either how many people the group still needs or that
 * it is now complete, and offers a continue button that closes the dialog and asks the view model
 * to open the group. The caller passes the name and count through the setters before the dialog's
 * view is built, and onViewCreated reads them once to pick which title and subtitle pair is
 * visible.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogGroupJoinedBinding
import com.obrarex.shopy.internal.extensions.getFromHtml

/**
 * Shown when the payment joined an existing group: how many people are still needed, or that the
 * group is now complete. Continue opens the group.
 */
class GroupJoinedDialog(private val groupId: String? = null, private val viewModel: CheckoutViewModel? = null) : DialogFragment() {

    private lateinit var binding: DialogGroupJoinedBinding
    /**
     * An empty name leaves the layout's own title text in place.
     */
    private var name: String = ""
    /**
     * This is the number of people still needed. Zero or less selects the completed layout.
     */
    private var participants: Int = 0

    /**
     * This must be called before the view is created, because later values are never shown.
     * Neither value is saved in the instance state.
     */
    fun setName(name: String) {
        this.name = name
    }

    fun setParticipants(participants: Int) {
        this.participants = participants
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGroupJoinedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system (after a rotation), the dialog has no group and closes.
        val groupId = groupId ?: return dismiss()
        binding.apply {
            // For example, participants = 3 shows the join pair and a details line built from 3,
            // while 0 or -1 hides it and shows the completed pair.
            val completed = participants <= 0
            // The name, a comma and the string resource are joined into one title.
            tvTitleJoin.text = if (name.isNotEmpty()) "$name, ${getString(R.string.layout_te_uniste_al_grupo)}" else tvTitleJoin.text
            tvTitleJoin.visibility = if (completed) View.GONE else View.VISIBLE
            tvSubTitleJoin.visibility = if (completed) View.GONE else View.VISIBLE
            tvTitleCompleted.visibility = if (completed) View.VISIBLE else View.GONE
            tvSubTitleCompleted.visibility = if (completed) View.VISIBLE else View.GONE
            // The details line is only filled while the group is still open, and the formatted
            // resource passes through getFromHtml.
            if (!completed) tvDetails.text = getString(R.string.group_details_status, participants).getFromHtml()
            mbContinue.setOnClickListener {
                // The dialog is closed before the view model navigates.
                dismiss()
                viewModel?.goGroupDetails(groupId)
            }
        }
    }
}
