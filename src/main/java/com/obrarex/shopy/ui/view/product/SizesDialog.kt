/*
 * A DialogFragment that shows a size conversion table: a bold header row "US"/"EU", then one row
 * for each index of the us_sizes and eu_sizes string arrays, listed through BindableAdapter. The
 * style is set in onCreate, the window is made full width in onCreateDialog, the binding is kept
 * in onCreateView, and onViewCreated fills the list once the binding exists.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogSizesBinding
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.SizesIVT

class SizesDialog: DialogFragment() {

    private lateinit var binding : DialogSizesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogSizesBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in onCreate
        // rather than onCreateDialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The dialog fills the screen width, and its height wraps the table.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    private fun initListeners() = binding.apply {
        ivClose.setOnClickListener { dismiss() }
        rvSizes.adapter = BindableAdapter(
            fillSizes().toMutableList()
        )
    }

    private fun fillSizes(): List<BindableItemViewType>{
        val list = mutableListOf<BindableItemViewType>()

        // The header row is the only one with a separator and bold text.
        list += SizesIVT("US", "EU", true, true)

        val usSizes = requireContext().resources.getStringArray(R.array.us_sizes)
        val euSizes = requireContext().resources.getStringArray(R.array.eu_sizes)
        // Rows pair the arrays by index i. eu_sizes needs at least as many entries as us_sizes, or
        // euSizes[i] throws ArrayIndexOutOfBoundsException; extra EU entries are skipped.
        var i = 0

        for(x in usSizes){
            list += SizesIVT(usSizes[i], euSizes[i], showSeparator = false, isBold = false)
            i += 1
        }

        return list
    }


}
