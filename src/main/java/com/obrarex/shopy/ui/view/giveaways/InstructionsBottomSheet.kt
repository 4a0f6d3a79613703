/*
 * Shows the giveaway instructions in a bottom sheet. The binding is inflated in onCreateView and
 * wired in onViewCreated, and the one button runs the caller's callback before dismissing.
 */
package com.obrarex.shopy.ui.view.giveaways

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.FragmentBottomSheetGiveawayInstructionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The steps to take part in a giveaway; "I want to take part" runs onWantToParticipate (the share
 * step) and closes the sheet.
 */
class InstructionsBottomSheet(
    private val onWantToParticipate: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetGiveawayInstructionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the sheet to take the
        // BottomSheetDialog theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetGiveawayInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnWantToParticipate.setOnClickListener {
            // The callback runs while the sheet is still attached. A sheet that the system
            // rebuilds comes through the generated no-argument constructor, so it gets the empty
            // default callback.
            onWantToParticipate()
            dismiss()
        }
    }
}
