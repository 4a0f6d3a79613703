/*
 * A bottom sheet whose layout comes from its view binding, created in onCreateView and used in
 * onViewCreated.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obrarex.shopy.databinding.DialogInfoPayGroupBinding

/**
 * Explains how paying for a group works.
 */
class InfoPayGroupDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogInfoPayGroupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInfoPayGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue only closes the sheet; nothing is reported back to the fragment that showed it.
        binding.mbContinue.setOnClickListener { dismiss() }
    }
}
