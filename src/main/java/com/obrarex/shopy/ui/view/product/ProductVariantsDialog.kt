/*
 * Shows a product's variants in a dialog and offers Continue or Close. The binding is inflated in
 * onCreateView and used from onViewCreated. There, initListeners adapts the single-purchase layout
 * and wires the buttons, then initObservers asks each supplied view model to map the variants and
 * shows every list it emits. Both buttons call draftCartBody on the view models before dismissing.
 */
package com.obrarex.shopy.ui.view.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.obrarex.shopy.R
import com.obrarex.shopy.databinding.DialogSinglePurchaseBinding
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductGroupIVT
import com.obrarex.shopy.ui.view.home.HomeFeedViewModel

/**
 * Either view model may be null; every call on them is null-safe, so the dialog drives whichever
 * one is supplied, or both. A dialog that the system rebuilds (after a rotation) has no product and
 * closes.
 */
class ProductVariantsDialog(
    val product: ProductGroupIVT? = null,
    val homeViewModel: HomeFeedViewModel? = null,
    val productViewModel: ProductViewModel? = null
) : DialogFragment() {

    /**
     * Set in onCreateView; both init methods run from onViewCreated, after it, so the property is
     * ready when they read it.
     */
    private lateinit var binding: DialogSinglePurchaseBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        binding = DialogSinglePurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFilters)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested before any content is added to the window, as Window
        // requires.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Full screen width, with height following the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    fun initListeners(): DialogSinglePurchaseBinding = binding.apply {
        tvTitle.text = context?.getString(R.string.select_action)
        clProduct.visibility = View.GONE
        gSinglePurchase.visibility = View.GONE
        mbCreateGroup.text = context?.getString(R.string.action_continue)

        ivClose.setOnClickListener {
            homeViewModel?.draftCartBody()
            productViewModel?.draftCartBody()
            dismiss()
        }

        mbCreateGroup.setOnClickListener {
            // Each view model drafts its cart body before it is asked to navigate, and dismiss
            // comes last.
            homeViewModel?.draftCartBody()
            homeViewModel?.goToJoinDialog()
            productViewModel?.draftCartBody()
            productViewModel?.goToJoin()
            dismiss()
        }
    }

    fun initObservers() {
        // dismiss() returns Unit, so when product is missing this returns early with no observers
        // registered.
        val product = product ?: return dismiss()
        homeViewModel?.let { homeViewModel ->
            homeViewModel.mapVariants(product.variants.edges.toMutableList())
            // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed;
            // each emission replaces the adapter with a new one.
            homeViewModel.variantsListData.observe(viewLifecycleOwner) {
                // Null entries in the home list are dropped before binding.
                binding.rvVariants.adapter = BindableAdapter(it.filterNotNull().toMutableList())
            }
        }

        productViewModel?.let { productViewModel ->
            productViewModel.mapVariants(product.variants.edges)
            productViewModel.variantsListData.observe(viewLifecycleOwner) {
                binding.rvVariants.adapter = BindableAdapter(it.toMutableList())
            }
        }
    }
}
