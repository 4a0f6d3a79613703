/*
 * Shows one store shipment passed in through navigation arguments: its products, shipping method
 * and tracking (guide) number, plus one action button whose label and enabled state depend on the
 * order type and on which products remain. The button and the product rows open bottom sheets that
 * share one dim overlay. Each sheet, when opened, reassigns the dim's click listener and its
 * behavior callback, so the sheet opened last controls the dim. Server actions go through the
 * injected view model inside coroutines started with launch, show a progress dialog, and on
 * success post an RxBus event so other screens can update. Afterwards the screen either goes back
 * or opens a follow-up sheet.
 */
package com.obrarex.shopy.ui.view.storeDetailOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.ShipmentMethods
import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.openEmail
import com.obrarex.shopy.internal.extensions.openUrl
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RemoveItemOrder
import com.obrarex.shopy.internal.rxbus.events.RemoveListItemOrder
import com.obrarex.shopy.internal.rxbus.events.UpdateTrackingOrder
import com.obrarex.shopy.ui.adapter.OrderProductsAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import kotlinx.android.synthetic.main.fragment_store_order_detail.*
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Implements View.OnClickListener so the main button and the close icon share one onClick
 * dispatcher. The launch used for network calls comes from ScopedFragment.
 */
class DetailStoreOrderFragment : ScopedFragment(), View.OnClickListener {

    private val viewModel: DetailStoreOrderViewModel by inject()
    /**
     * orderType is compared against OrderType values as plain values. order is nullable, and every
     * action that needs it stops early when it is null.
     */
    private val args by navArgs<DetailStoreOrderFragmentArgs>()
    private val navController by lazy { findNavController() }
    /**
     * Built only once, inside initRecyclerView, and reused when the view is recreated. Every other
     * method reads it, so initRecyclerView must run before setData or any sheet.
     */
    private lateinit var adapterProducts: OrderProductsAdapter
    /**
     * Created on first use, which needs an attached context. It is shared by every network action
     * in this fragment.
     */
    val dialog by lazy { customProgressBarDialog(requireContext(), "") }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_order_detail, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setData, because setData fills the adapter and checkBtnState reads it.
        initRecyclerView(rvItemsOrder)
        btnDelivery.setOnClickListener(this)
        iconClose.setOnClickListener(this)
        setData()
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.iconClose -> {
                activity?.onBackPressed()
            }
            // Any other order type, such as DELIVERED, does nothing here; setData hides the button
            // for DELIVERED anyway.
            R.id.btnDelivery -> when (args.orderType) {

                OrderType.NEW_ORDERS.value -> {
                    // The button label doubles as state. checkBtnState switches it to
                    // report_to_shopy once every product is removed from a new order, and a tap
                    // then opens the stock sheet instead of the accept sheet.
                    if (btnDelivery.text.toString() == getString(R.string.report_to_shopy))
                        showBottomStockSheet()
                    else {
                        initBottomAcceptSheet()
                    }
                }

                OrderType.TO_DELIVERY.value -> {
                    initBottomConfirmDeliverySheet()
                }
            }
        }
    }


    /**
     * Sets the button from the order type first, then fills the order fields. checkBtnState, run
     * after the list is filled, may override the label and enabled state set here. An order type
     * that matches no branch leaves the button as laid out.
     */
    private fun setData() {
        when (args.orderType) {
            OrderType.NEW_ORDERS.value -> {
                btnDelivery.makeVisible()
                btnDelivery.setText(R.string.accept_order)
            }

            OrderType.TO_DELIVERY.value -> {
                btnDelivery.makeVisible()
                btnDelivery.setText(R.string.deliver_order)
            }

            OrderType.DELIVERED.value -> {
                btnDelivery.makeHidden()
            }
        }

        val order = args.order
        if (order != null) {
            tv_title.text = getString(R.string.order_detail_id, order.order.number)
            txtConfirmGuide.text =
                getString(R.string.confirm_delivery_under_order, order.order.number)
            val list = order.lineItems
            // With null lineItems the list stays empty and checkBtnState is skipped, so the button
            // keeps the state set above.
            if (list != null) {
                adapterProducts.addItems(list)
                checkBtnState()
            }

            val method = order.order.selectedShippingMethod
            if (method != null) {
                // Picks the wording by the method's adminName. Any adminName not listed falls back
                // to the pick-up wording.
                when (method.adminName) {
                    ShipmentMethods.PICKUP.value -> {
                        txtShipping.text =
                            getString(R.string.method_pick_up, method.name)
                    }

                    ShipmentMethods.MOOVIN.value -> {
                        txtShipping.text =
                            getString(R.string.method_now, method.name)
                    }

                    ShipmentMethods.MOOVIN_D1.value -> {
                        txtShipping.text =
                            getString(R.string.method_now_d1, method.name)
                    }

                    ShipmentMethods.CCR.value -> {
                        txtShipping.text =
                            getString(R.string.method_email, method.name)
                    }

                    else -> {
                        txtShipping.text = getString(
                            R.string.method_pick_up,
                            method.name
                        )
                    }
                }
            }
            contentIdGuide.makeVisible()
            txtGuide.text = getString(R.string.guide_number, order.tracking)
            et_guide.setText(order.tracking)

        }
    }


    /**
     * The order of checks matters. Example: a NEW_ORDERS order with every product removed gets the
     * report_to_shopy label and is enabled, but if risky or manualRisky is true the later checks
     * disable it again. So risk flags always win.
     */
    private fun checkBtnState() {
        val allProductsRemoved = adapterProducts.allProductsRemoved()

        btnDelivery.isEnabled = !allProductsRemoved

        if (args.orderType == OrderType.NEW_ORDERS.value && allProductsRemoved) {
            btnDelivery.setText(R.string.report_to_shopy)
            btnDelivery.isEnabled = true
        }

        if (args.order?.order?.risky == true) {
            btnDelivery.isEnabled = false
        }
        if (args.order?.order?.manualRisky == true) {
            btnDelivery.isEnabled = false
        }
    }


    /**
     * Sets a fresh layout manager on every call, while keeping the existing adapter. The returned
     * view is the same one passed in.
     */
    private fun initRecyclerView(view: RecyclerView): RecyclerView {
        if (!::adapterProducts.isInitialized) {
            adapterProducts = OrderProductsAdapter(
                args.orderType
            ) { item ->
                showBottomRemoveProductSheet(item)
            }
        }
        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = adapterProducts
        return view
    }

    private fun initBottomAcceptSheet() {
        // All sheets share one dim background; each has its own close icon. Each sheet reassigns
        // the dim's listener to collapse itself, so the sheet opened last owns it.
        val behavior = BottomSheetBehavior.from(bottom_sheet_book_accept_product)
        bottom_sheet_book_accept_product.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        requireView().findViewById<View>(R.id.bg_dim)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // Only collapse is handled, by hiding the dim. Sliding shows the dim and sets its alpha to
        // the slide offset, which runs from 0 when collapsed to 1 when expanded.
        behavior.setBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        requireView().findViewById<View>(R.id.bg_dim)?.makeHidden()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                requireView().findViewById<View>(R.id.bg_dim)?.alpha = slideOffset
            }
        })


        requireView().findViewById<MaterialButton>(R.id.btnConfirmProduct)
            .setOnClickListener {
                // false selects the approve call rather than the delivery confirmation.
                confirmApproveOrder(
                    confirm = false
                )
            }
        // Expanding drives onSlide, which is what makes the dim visible for this sheet.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Each call creates a fresh editMode, false, and a new callback. So when the edit-guide sheet
     * reopens this one, editing starts switched off again.
     */
    private fun initBottomConfirmDeliverySheet() {
        // Set when the sheet is collapsed to open the guide editor instead
        var editMode = false
        // Refreshes the sheet's texts on every open, so a tracking number saved in the edit sheet
        // shows here afterwards.
        updateDataSheetDelivery(args.order)
        val behavior = BottomSheetBehavior.from(bottom_sheet_deliver_order)
        bottom_sheet_deliver_order.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        requireView().findViewById<View>(R.id.bg_dim)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        behavior.setBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // In edit mode, collapsing hands off to the edit-guide sheet and leaves the
                    // dim visible instead of hiding it.
                    if (editMode) {
                        showBottomEditGuideSheet()
                    } else {
                        requireView().findViewById<View>(R.id.bg_dim)?.makeHidden()
                    }
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                requireView().findViewById<View>(R.id.bg_dim)?.alpha = slideOffset
            }
        })
        requireView().findViewById<MaterialButton>(R.id.btnConfirmDelivery)
            .setOnClickListener {
                confirmApproveOrder(true)
            }

        // The link's label decides its action. The edit label collapses this sheet so the callback
        // opens the editor. Any other label opens tracking: MOOVIN methods go to a web view with
        // the tracking value, CCR opens its view with the shipment number, and other methods do
        // nothing.
        requireView().findViewById<TextView>(R.id.txtEditGuide).setOnClickListener {
            val order = args.order
            if (order != null) {
                val method = order.order.selectedShippingMethod
                if (method != null) {
                    if (requireView().findViewById<TextView>(R.id.txtEditGuide).text.toString() == getString(
                            R.string.edit
                        )
                    ) {
                        editMode = true
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        when (method.adminName) {
                            ShipmentMethods.MOOVIN.value,
                            ShipmentMethods.MOOVIN_D1.value -> {
                                navigateToWebView(order.tracking)
                            }
                            ShipmentMethods.CCR.value -> {
                                navigateToCCRView(order.number)
                            }
                        }
                    }
                }
            }
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * A null order leaves the sheet as it is. Views are made visible first, so a sheet that was
     * hidden earlier is reset on each open before the method-specific branch hides parts again.
     */
    private fun updateDataSheetDelivery(order: ShipmentsStore?) {
        if (order != null) {
            requireView().findViewById<TextView>(R.id.txtEditGuide).makeVisible()
            requireView().findViewById<TextView>(R.id.txtGuide).makeVisible()
            requireView().findViewById<TextView>(R.id.txtConfirmGuide).apply {
                text = getString(R.string.confirm_delivery_under_order, order.order.number)
            }

            requireView().findViewById<LinearLayout>(R.id.contentIdGuide).makeVisible()
            requireView().findViewById<TextView>(R.id.txtGuide).text =
                getString(R.string.guide_number, order.tracking)
            requireView().findViewById<TextInputEditText>(R.id.et_guide)
                .setText(order.tracking)

            val method = order.order.selectedShippingMethod
            if (method != null) {
                requireView().findViewById<TextView>(R.id.txtShipmentMethod).text =
                    getString(R.string.shipment_method, method.name)

                when (method.adminName) {
                    ShipmentMethods.MOOVIN.value,
                    ShipmentMethods.MOOVIN_D1.value -> {
                        requireView().findViewById<TextView>(R.id.txtEditGuide)
                            .setText(R.string.track)
                    }
                    // For CCR, only new and to-deliver orders get the edit label; for other types
                    // the link keeps whatever text it had before.
                    ShipmentMethods.CCR.value -> {
                        when (args.orderType) {

                            OrderType.NEW_ORDERS.value -> {
                                requireView().findViewById<TextView>(R.id.txtEditGuide)
                                    .setText(R.string.edit)
                            }

                            OrderType.TO_DELIVERY.value -> {
                                requireView().findViewById<TextView>(R.id.txtEditGuide)
                                    .setText(R.string.edit)
                            }
                        }
                    }
                    else -> {
                        requireView().findViewById<TextView>(R.id.txtEditGuide).makeHidden()
                        requireView().findViewById<TextView>(R.id.txtGuide).makeHidden()
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job. confirm = true calls confirmOrder and then goes back. confirm =
     * false calls approveOrder; after that it opens the stock sheet if no products remain, and
     * otherwise goes back. On failure, the error message is shown in a toast only when an error
     * object is present.
     */
    private fun confirmApproveOrder(confirm: Boolean) = launch {
        dialog?.show()
        val order = args.order ?: return@launch
        val resource = if (!confirm) viewModel.approveOrder(shipmentNumber = order.number)
        else viewModel.confirmOrder(shipmentNumber = order.number)
        dialog?.dismiss()
        if (resource.isSuccessful) {
            // The event uses the nested order id. The product-removal event later uses the
            // shipment's own id instead.
            RxBus.post(RemoveItemOrder(idOrder = order.order.id))
            if (confirm) {
                activity?.onBackPressed()
            } else {
                if (adapterProducts.allProductsRemoved()) {
                    showBottomStockSheet()
                } else {
                    activity?.onBackPressed()
                }
            }
        } else {
            resource.error?.let {
                val toast = Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Alternates with the delivery sheet: collapsing this sheet hides the dim and reopens the
     * delivery sheet. The keyboard is hidden on every state change, not only on close.
     */
    private fun showBottomEditGuideSheet() {
        val behavior = BottomSheetBehavior.from(bottom_sheet_edit_guide)
        bottom_sheet_edit_guide.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        requireView().findViewById<View>(R.id.bg_dim)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        behavior.setBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                hideKeyboard(this@DetailStoreOrderFragment)
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg_dim)?.makeHidden()
                    initBottomConfirmDeliverySheet()
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                requireView().findViewById<View>(R.id.bg_dim)?.alpha = slideOffset
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btnSaveGuide)
            .setOnClickListener {
                // An empty field sends no request and leaves the sheet open.
                if (requireView().findViewById<TextInputEditText>(R.id.et_guide).text.toString()
                        .isEmpty()
                ) return@setOnClickListener
                launch {
                    hideKeyboard(this@DetailStoreOrderFragment)

                    dialog?.show()
                    val order = args.order ?: return@launch
                    // Sends the shipment number and the text currently typed in the field, which
                    // is read again below for the event and for the local copy.
                    val resource = viewModel.editTrackingOrder(
                        order.number,
                        requireView().findViewById<TextInputEditText>(R.id.et_guide)
                            .text.toString()
                    )
                    dialog?.dismiss()
                    if (resource.isSuccessful) {
                        RxBus.post(
                            UpdateTrackingOrder(
                                idOrder = order.order.id,
                                requireView().findViewById<TextInputEditText>(R.id.et_guide)
                                    .text.toString()
                            )
                        )

                        // Writes the saved value back onto the navigation argument so
                        // updateDataSheetDelivery, run when the collapse reopens the delivery
                        // sheet, shows the new tracking.
                        args.order?.tracking =
                            requireView().findViewById<TextInputEditText>(R.id.et_guide).text.toString()
                        requireView().findViewById<TextView>(R.id.txtGuide).text =
                            getString(R.string.guide_number, args.order?.tracking)
                        // Collapsing triggers this sheet's callback, which reopens the delivery
                        // sheet.
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        resource.error?.let {
                            val toast = Toast.makeText(
                                requireActivity(), it.message, Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }
                    }
                }
            }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Fills the product name and options before expanding, so the sheet always describes the
     * tapped item.
     */
    private fun showBottomRemoveProductSheet(item: LineItem) {
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_reject_product)
            .findViewById<TextView>(R.id.txtProduct).text = item.variant.name
        val behavior = BottomSheetBehavior.from(bottom_sheet_reject_product)
        bottom_sheet_reject_product.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        requireView().findViewById<View>(R.id.bg_dim)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        behavior.setBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    // Redraws every row whenever the sheet closes, whether or not the product was
                    // removed.
                    adapterProducts.notifyDataSetChanged()
                    requireView().findViewById<View>(R.id.bg_dim)?.makeHidden()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                requireView().findViewById<View>(R.id.bg_dim)?.alpha = slideOffset
            }
        })

        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_reject_product)
            .findViewById<TextView>(R.id.txtDetailProduct).text = item.variant.optionsText
        // Collapses first, so the redraw above runs before the removal request finishes. The row
        // itself is removed later, in removeProduct, only on success.
        requireView().findViewById<MaterialButton>(R.id.btnRemoveProduct).setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            removeProduct(item)
        }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The request uses the nested order number and the item id. On success it posts the list
     * event, drops the row locally, and then recomputes the button before deciding on the stock
     * sheet. Failures only show the error toast and leave the row in place.
     */
    private fun removeProduct(item: LineItem) {
        launch {
            dialog?.show()
            val order = args.order ?: return@launch
            val resource = viewModel.removeProductFromOrder(order.order.number, item.id)
            dialog?.dismiss()
            if (resource.isSuccessful) {
                RxBus.post(RemoveListItemOrder(order.id, item.id))
                adapterProducts.removeItemByIdProduct(item.id)
                checkBtnState()
                showStockSheetIfNeeded()
            } else {
                resource.error?.let {
                    val toast = Toast.makeText(requireActivity(), it.message, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }


    /**
     * Opens the stock sheet only while at least one product remains in the adapter.
     */
    private fun showStockSheetIfNeeded() {
        if (!adapterProducts.allProductsRemoved()) {
            showBottomStockSheet()
        }
    }


    /**
     * On collapse, the screen goes back only when no products remain, so closing the sheet on an
     * emptied order leaves the detail view.
     */
    private fun showBottomStockSheet() {
        val behavior = BottomSheetBehavior.from(bottom_sheet_stock_alert)
        bottom_sheet_stock_alert.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        requireView().findViewById<View>(R.id.bg_dim)?.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    requireView().findViewById<View>(R.id.bg_dim)?.makeHidden()

                    if (adapterProducts.allProductsRemoved()) {
                        activity?.onBackPressed()
                    }
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().findViewById<View>(R.id.bg_dim)?.makeVisible()
                requireView().findViewById<View>(R.id.bg_dim)?.alpha = slideOffset
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btnEmail).setOnClickListener {
            // Both the store contact email and the order must be present; otherwise the tap does
            // nothing. The subject carries the nested order number.
            val email = args.order?.shopyData?.email ?: return@setOnClickListener
            val order = args.order ?: return@setOnClickListener
            requireContext().openEmail(email, getString(R.string.order_number_subject, order.order.number))
        }

        requireView().findViewById<MaterialButton>(R.id.btnWs).setOnClickListener {
            // The WhatsApp value is passed to openUrl exactly as stored. A missing value makes the
            // tap do nothing.
            val number = args.order?.shopyData?.whatsApp ?: return@setOnClickListener

            requireContext().openUrl(number)
        }

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Builds the tracking URL from a string resource with the tracking value, which may be null.
     * The current destination id is passed along to navigateSafe.
     */
    private fun navigateToWebView(number: String?) =
        navController?.navigateSafe(
            DetailStoreOrderFragmentDirections.actionDetailOrderFragmentToWebViewFragment(
                getString(R.string.moovin_url, number)
            ),
            R.id.detailStoreOrderFragment
        )

    /**
     * Opens the CCR screen with the shipment number as its code argument.
     */
    private fun navigateToCCRView(code: String) =
        navController?.navigateSafe(
            DetailStoreOrderFragmentDirections.actionDetailOrderFragmentToCcrFragment(code),
            R.id.detailStoreOrderFragment
        )
}
