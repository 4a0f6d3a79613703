package com.obrarex.shopy.ui.view.giveaways

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentBottomSheetParticipatingSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Confirms that the user now takes part in the giveaway; onClosed runs when the sheet goes away
 * (close button or swipe; the callers reload the giveaways then).
 */
class ParticipatingSuccessBottomSheet(
    private val onClosed: () -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the dialog is built with this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentBottomSheetParticipatingSuccessBinding.inflate(inflater, container, false)
        .apply { btnClose.setOnClickListener { dismiss() } }.root

    // onDismiss runs however the sheet goes away (close button, swipe, back, tap outside), so
    // onClosed fires on every one of these paths.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed()
    }
}
