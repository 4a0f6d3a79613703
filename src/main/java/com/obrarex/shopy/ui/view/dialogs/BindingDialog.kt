package com.obrarex.shopy.ui.view.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.obrarex.shopy.R

/**
 * A full-width dialog without a title, in the style of the filters dialog, showing the binding that [inflate] makes.
 * The small prompts and notices (information, login, address, group and cart notices) extend it.
 */
abstract class BindingDialog<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> B
) : DialogFragment() {

    protected lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set only here, so subclasses must not read it before onCreateView.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must come before the window content is set, which has not happened yet in
        // onCreateDialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Full screen width, and only as tall as the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
