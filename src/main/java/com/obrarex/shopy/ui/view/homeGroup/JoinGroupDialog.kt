/*
 * A dialog that asks the user to confirm joining someone else's purchase group for a product. When
 * the view is created, it fills the title, image and texts from the group and wires the continue
 * button. The button starts a direct checkout for that group on whichever view models were
 * supplied. The shipping rate depends on whether the group is a super group.
 */
package com.obrarex.shopy.ui.view.homeGroup

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.databinding.DialogGroupPurchaseBinding
import com.obrarex.shopy.internal.extensions.loadCircleImage
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.view.home.HomeFeedViewModel
import com.obrarex.shopy.ui.view.product.ProductViewModel

/**
 * The group and view models arrive through the constructor rather than arguments, so they are not
 * kept if the system recreates the fragment: a dialog rebuilt that way has no group and closes.
 */
class JoinGroupDialog(
    private val group: ProductGroupIVT? = null,
    private val viewModel: HomeFeedViewModel? = null,
    private val productViewModel: ProductViewModel? = null,
)   : DialogFragment() {

    /**
     * Assigned in onCreateView and first read in onViewCreated, so touching it before the view
     * exists throws.
     */
    private lateinit var binding: DialogGroupPurchaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGroupPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog, or it will
        // not be applied.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before any content is set, which is why this runs
        // right after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Makes the window span the full width while its height wraps the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already inflated at this point, so the listeners can fill views and
        // attach clicks straight away.
        binding.listeners()
        binding.observers()
    }

    private fun DialogGroupPurchaseBinding.listeners() {
        // With no group, which includes a dialog rebuilt by the system, the dialog closes at once
        // and fills nothing.
        val group = group ?: return dismiss()
        // With 3 participants and maxParticipants 4, 3 + 1 == 4 selects the "complete" title,
        // while with 2 participants the "incomplete" one is shown.
        tvTitle.text = if(group.participants.size + 1 == group.maxParticipants)  {
            requireContext().getString(R.string.join_group_complete, group.creatorName)
        } else {
            requireContext().getString(R.string.join_group_incomplete, group.creatorName)
        }
        ivCardAdded.loadCircleImage(group.creatorImage)
        tvMinTitle.text = requireContext().getString(R.string.join_group_min_title)
        tvSubTitle.text = group.productName
        tvConfirmPurchase.text = requireContext().getString(R.string.join_group_confirm)

        mbContinue.setOnClickListener {
            // For a super group the SUPER_GROUP rate is used, otherwise GROUP. Either view model
            // may be null, and when both are supplied, both start a checkout.
            viewModel?.directCheckout(group.groupId, if(group.isSuper) ShippingRatesValues.SUPER_GROUP.value else ShippingRatesValues.GROUP.value)
            productViewModel?.directCheckout(group.groupId, if(group.isSuper) ShippingRatesValues.SUPER_GROUP.value else ShippingRatesValues.GROUP.value)
        }
    }

    private fun DialogGroupPurchaseBinding.observers() {

    }

}
