/*
 * Shows a confirmation dialog for starting a group or super group purchase and, on confirm, has
 * the ProductViewModel draft the cart and start a direct checkout. The caller supplies the group
 * type, the count of members still needed, the cart body and the view model through the
 * constructor. The caller can also set the user name through setUserName, but only before the view
 * is created, because initListeners reads it once from onViewCreated. The dialog is styled in
 * onCreate, sized in onCreateDialog, and inflated in onCreateView before the texts and click
 * listener are applied.
 */
package com.obrarex.shopy.ui.view.product

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.databinding.DialogGroupPurchaseBinding

class GroupPurchaseDialog(
    private val groupType: String,
    private val needMore: Int,
    private val body: CartBody,
    private val viewModel: ProductViewModel
): DialogFragment() {

    private lateinit var binding: DialogGroupPurchaseBinding
    /**
     * Read only inside initListeners, so changing it after onViewCreated does not update the title
     * already shown.
     */
    private var userName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGroupPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the framework builds the dialog in onCreateDialog, or
        // the style would not apply.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Makes the window span the full screen width while its height follows the content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    fun setUserName(name: String) {
        this.userName = name
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun initListeners() = binding.apply {
        // Only these two values set the title; any other group type leaves tvTitle and
        // tvConfirmPurchase as the layout defines them, and only the super group case replaces the
        // confirm text.
        when(groupType) {
            ShippingRatesValues.SUPER_GROUP.value -> {
                tvTitle.text = requireContext().getString(R.string.you_creating_super_group, userName)
                tvConfirmPurchase.text = requireContext().getString(R.string.confirm_creating_super_group)
            }
            ShippingRatesValues.GROUP.value -> {
                tvTitle.text = requireContext().getString(R.string.you_creating_group, userName)
            }
        }
        // For example, needMore 3 formats need___more with 3, while 1, 0 or a negative value all
        // fall to need_one_more.
        tvSubTitle.text = when {
            needMore > 1 -> requireContext().getString(R.string.need___more, needMore)
            else -> requireContext().getString(R.string.need_one_more)
        }
        mbContinue.setOnClickListener {
            // Drafts the cart for this merchandise id first, then starts checkout with the same
            // group type the dialog was shown for.
            viewModel.draftCartBody(body.merchandiseId)
            viewModel.directCheckout("", groupType)
        }
    }
}
