/*
 * A dialog without a title in the filters dialog style, whose only action is closing.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogPurchaseErrorBinding

/**
 * Shown when the return from the payment page says the payment was not made.
 */
class PurchaseErrorDialog : DialogFragment() {

    private lateinit var binding: DialogPurchaseErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike GroupCreatedDialog and PurchaseCompleteDialog, it leaves isCancelable at its
        // default, so the back button also closes it.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPurchaseErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue only dismisses; nothing is sent to the screen that showed it.
        binding.mbContinue.setOnClickListener { dismiss() }
    }
}
