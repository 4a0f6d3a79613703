/*
 * Shows a store's orders in a three-page pager whose tab buttons and pages are kept in step
 * through onClick and onPageSelected. While the fragment is resumed, it listens for order events
 * on RxBus and turns each section action into a navigation, a guide download, or one of two bottom
 * sheets. The confirm-delivery sheet and the edit-guide sheet share the dim view and several
 * labels, and collapsing one can open the other. Results of confirm and edit calls are broadcast
 * back over RxBus so the order lists can update themselves.
 */
package com.obrarex.shopy.ui.view.storeOrders

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSectionType
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.ShipmentMethods
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore
import com.obrarex.shopy.internal.customProgressBarDialog
import com.obrarex.shopy.internal.extensions.downloadFile
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.internal.extensions.openPathFile
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.OpenOderDetailEvent
import com.obrarex.shopy.internal.rxbus.events.RemoveItemOrder
import com.obrarex.shopy.internal.rxbus.events.RxOrderEvent
import com.obrarex.shopy.internal.rxbus.events.UpdateTrackingOrder
import com.obrarex.shopy.ui.adapter.OrdersPagerAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_store_orders.view.*
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Acts as its own click and page-change listener; setCallbacks registers this instance on the
 * pager and the three tab views.
 */
class StoreOrdersFragment : ScopedFragment(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Injected lazily through Koin; confirmOrder and editTrackingOrder are called from inside
     * launch blocks on this fragment's scope.
     */
    internal val viewModel: StoreOrdersViewModel by inject()

    private val navController by lazy { findNavController() }
    /**
     * Created on first use with an empty message and reused by the confirm and save-guide actions;
     * downloadFile builds its own dialog with a message instead.
     */
    val dialog by lazy {
        requireContext().customProgressBarDialog(""
        )
    }
    /**
     * Lives on the fragment instance, so after the view is recreated initAdapter reuses the same
     * adapter instead of building a new one.
     */
    private lateinit var pagerAdapter: OrdersPagerAdapter

    /**
     * Holds the RxBus subscription from onResume until onPause disposes it.
     */
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search field in this layout is not used on this screen.
        requireView().et_search.makeHidden()
        setupActionbar(requireView().toolbar)
        setCallbacks()
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here and disposing in onPause means events are handled only while the screen
        // is in front, and each resume creates a fresh subscription. observeOn main is needed
        // because every handler touches views or navigates.
        disposable = RxBus.subscribe<RxOrderEvent>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is OpenOderDetailEvent -> {
                        // Opening an order from any of the three lists goes to its detail screen;
                        // the other cases come from action buttons on orders waiting for delivery,
                        // and unknown section types are ignored.
                        when (it.orderSectionType) {
                            OrderSectionType.OPEN_NEW_ORDER_ITEM, OrderSectionType.OPEN_TO_DELIVERY_ITEM,
                            OrderSectionType.OPEN_DELIVERED_ITEM -> {
                                navigateToDetailStoreOrder(it.order, it.orderType.value)
                            }
                            OrderSectionType.TO_DELIVERY_DELIVERY -> {
                                initBottomConfirmDeliverySheet(it.order, it.orderType.value)
                            }
                            OrderSectionType.TO_DELIVERY_SEE_GUIDE -> {
                                // An order without a guide URL does nothing when its guide is
                                // requested.
                                it.order.urlGuide?.let { urlGuide ->
                                    checkStoragePermissions(urlGuide)
                                }
                            }
                            OrderSectionType.TO_DELIVERY_SEE_DATA_BILL -> {
                                navigateToDetailBillView(it.order)
                            }
                            OrderSectionType.TO_DELIVERY_EDIT_GUIDE -> {
                                showBottomEditGuideSheet(false, it.order, it.orderType.value)
                            }
                            // Both Moovin variants use the same tracking URL template, filled with
                            // the order's tracking code.
                            OrderSectionType.TO_DELIVERY_TRACK_MOOVIN_GUIDE, OrderSectionType.TO_DELIVERY_TRACK_MOOVIN_D1_GUIDE -> {
                                val linkTrack = getString(R.string.moovin_url, it.order.tracking)
                                navigateToWebView(linkTrack)
                            }
                            OrderSectionType.TO_DELIVERY_TRACK_CCR_GUIDE -> {
                                navigateToCCRView(it.order.tracking)
                            }
                            else -> {}
                        }
                    }
                }
            }
    }

    /**
     * Asks for read and write storage together, and downloads only when every permission is
     * granted; a partial or full denial ends silently.
     */
    private fun checkStoragePermissions(urlGuide: String) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted())
                        downloadFile(urlGuide)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?, token: PermissionToken?
                ) {
                    // The rationale dialog hands control back to Dexter: Accept continues the
                    // request and Cancel aborts it.
                    AlertDialog.Builder(requireContext())
                        .setMessage(getString(R.string.storage_permission_title))
                        .setNegativeButton(R.string.cancel) { dialog, _ ->
                            dialog.dismiss()
                            token?.cancelPermissionRequest()
                        }
                        .setPositiveButton(R.string.accept) { dialog, _ ->
                            dialog.dismiss()
                            token?.continuePermissionRequest()
                        }
                        .setOnDismissListener { token?.cancelPermissionRequest() }
                        .show()
                }
            })
            .withErrorListener { Toast.makeText(requireActivity(), "Error", Toast.LENGTH_SHORT).show() }
            .check()
    }

    /**
     * This local dialog shadows the shared dialog property, so the download progress is tracked
     * separately from confirm and save.
     */
    private fun downloadFile(urlGuide: String) {
        val dialog = requireContext().customProgressBarDialog(getString(R.string.downloading_file))
        dialog.show()

        // The callbacks may run after the view is gone, so each one checks view before using the
        // dialog or context. The first lambda reports a failure; the trailing one receives the
        // local path to open.
        requireContext().downloadFile(urlGuide, {
            if (view != null) {
                dialog?.dismiss()
                Toast.makeText(requireActivity(), R.string.error_downloading, Toast.LENGTH_SHORT).show()
            }
        }) {
            if (view != null) {
                dialog?.dismiss()
                requireContext().openPathFile(it)
            }
        }
    }

    /**
     * Each navigation passes this fragment's destination id to navigateSafe along with the
     * generated action.
     */
    private fun navigateToDetailBillView(order: ShipmentsStore) {
        navController?.navigateSafe(
            StoreOrdersFragmentDirections.actionStoreOrdersFragmentToDetailBillViewFragment(order),
            R.id.storeOrdersFragment
        )
    }

    private fun navigateToWebView(linkTrack: String) {
        navController?.navigateSafe(
            StoreOrdersFragmentDirections.actionStoreOrdersFragmentToWebViewFragment(linkTrack),
            R.id.storeOrdersFragment
        )
    }

    private fun navigateToCCRView(code: String) {
        navController?.navigateSafe(
            StoreOrdersFragmentDirections.actionStoreOrdersFragmentToCcrViewFragment(code),
            R.id.storeOrdersFragment
        )
    }

    private fun navigateToDetailStoreOrder(order: ShipmentsStore, orderType: String) {
        navController?.navigateSafe(
            StoreOrdersFragmentDirections.actionStoreOrdersFragmentToDetailStoreOrderFragment(orderType, order),
            R.id.storeOrdersFragment
        )
    }

    override fun onPause() {
        super.onPause()
        disposable?.dispose()
    }

    private fun setCallbacks() {
        requireView().pager.addOnPageChangeListener(this)

        requireView().tab_pending.setOnClickListener(this)
        requireView().tab_to_delivery.setOnClickListener(this)
        requireView().tab_delivered.setOnClickListener(this)
    }

    /**
     * With offscreenPageLimit equal to the page count, all three list pages stay alive, so
     * switching tabs keeps their state. The first tab is marked selected to match the pager's
     * initial page.
     */
    private fun initAdapter() {
        if (!::pagerAdapter.isInitialized)
            pagerAdapter = OrdersPagerAdapter(childFragmentManager, listTypeOrders)

        requireView().pager.adapter = pagerAdapter
        requireView().pager.offscreenPageLimit = pagerAdapter.count
        requireView().tab_pending.isSelected = true
    }

    private fun unSelectAll() {
        requireView().tab_pending.isSelected = false
        requireView().tab_to_delivery.isSelected = false
        requireView().tab_delivered.isSelected = false
    }

    /**
     * Tab indexes 0, 1 and 2 follow the order of listTypeOrders. Changing currentItem triggers
     * onPageSelected, which updates the tab highlight.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tab_pending -> {
                requireView().pager.currentItem = 0
            }
            R.id.tab_to_delivery -> {
                requireView().pager.currentItem = 1
            }
            R.id.tab_delivered -> {
                requireView().pager.currentItem = 2
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Clears all highlights first so that only one tab is ever selected; any position other than 0
     * or 1 highlights the delivered tab.
     */
    override fun onPageSelected(position: Int) {
        unSelectAll()
        when (position) {
            0 -> {
                requireView().tab_pending.isSelected = true
            }
            1 -> {
                requireView().tab_to_delivery.isSelected = true
            }
            else -> {
                requireView().tab_delivered.isSelected = true
            }
        }
    }

    /**
     * Every call rebinds the sheet's click handlers and callback, so they always act on the order
     * passed most recently.
     */
    private fun initBottomConfirmDeliverySheet(
        order: ShipmentsStore,
        orderType: String
    ) {
        // Captured by the callback and the label click below. Example: the user taps the label
        // while it reads Edit, so the flag becomes true and the sheet collapses. onStateChanged
        // then opens the edit-guide sheet with orderIsEdited = true, and collapsing that sheet
        // calls back here with a fresh flag of false.
        var orderIsEdited = false
        updateDataSheetDelivery(order, orderType)
        val bottomSheetDeliverOrder =
            BottomSheetBehavior.from<LinearLayout>(requireView().bottom_sheet_deliver_order)
        // The dim listener is replaced on every sheet opening, so it always collapses whichever
        // sheet was opened last; the close icon is looked up inside this sheet.
        requireView().bottom_sheet_deliver_order.iv_close?.setOnClickListener { bottomSheetDeliverOrder.state = STATE_COLLAPSED }
        requireView().bg_dim?.setOnClickListener { bottomSheetDeliverOrder.state = STATE_COLLAPSED }
        bottomSheetDeliverOrder.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().bg_dim?.makeVisible()
                requireView().bg_dim?.alpha = slideOffset
            }

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Without an edit pending, collapsing just hides the dim; with one, the dim stays
                // so the edit sheet can open over it.
                if (newState == STATE_COLLAPSED) {
                    if (orderIsEdited)
                        showBottomEditGuideSheet(true, order, orderType)
                    else
                        requireView().bg_dim?.makeHidden()
                }
                if (newState == STATE_EXPANDED) {
                    requireView().bg_dim?.makeVisible()
                }
            }
        })
        // Confirms by shipment number, but posts the removal with the nested order id, which the
        // list uses to drop the item. When the response is neither successful nor carries an
        // error, only the progress dialog is dismissed.
        requireView().btnConfirmDelivery.setOnClickListener {
            launch {
                dialog?.show()
                val responseEvent = viewModel.confirmOrder(order.number)
                dialog?.dismiss()

                when {
                    responseEvent.isSuccessful -> {
                        bottomSheetDeliverOrder.state = STATE_COLLAPSED
                        RxBus.post(RemoveItemOrder(order.order.id))
                    }
                    responseEvent.error != null -> {
                        Toast.makeText(
                            requireActivity(),
                            responseEvent.error?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // The same label either opens tracking or switches to the edit-guide sheet
        requireView().txtEditGuide.setOnClickListener {
            // The label reads Track only when updateDataSheetDelivery chose it for a Moovin
            // method, so any other text is treated as an edit request.
            if (requireView().txtEditGuide.text.toString() == getString(R.string.track)) {
                val linkTrack = getString(R.string.moovin_url, order.tracking)
                navigateToWebView(linkTrack)
            } else {
                orderIsEdited = true
            }
            bottomSheetDeliverOrder.state = STATE_COLLAPSED
        }
        // Expanding comes last, after all handlers are wired, so the first slide and state events
        // already reach the new callback.
        bottomSheetDeliverOrder.state = STATE_EXPANDED
    }

    /**
     * Fills views that both sheets show, so it runs before either sheet expands. Moovin and Moovin
     * D1 get Track, and CCR gets Edit for new or to-deliver orders. Other methods hide the label
     * and guide line. With no selected method, the label keeps whatever text it had before.
     */
    private fun updateDataSheetDelivery(
        order: ShipmentsStore,
        orderType: String
    ) {
        requireView().txtConfirmGuide.text =
            getString(R.string.confirm_delivery_under_order, order.order.number)
        requireView().txtEditGuide.makeVisible()
        requireView().txtGuide.makeVisible()
        requireView().contentIdGuide.visibility = View.VISIBLE

        requireView().txtGuide.text = getString(R.string.guide_number, order.tracking)
        requireView().et_guide.setText(order.tracking)
        order.order.selectedShippingMethod?.let { selectedShippingMethod ->
            requireView().txtShipmentMethod.text =
                getString(R.string.shipment_method, selectedShippingMethod.name)
            if (selectedShippingMethod.adminName == ShipmentMethods.MOOVIN.value ||
                selectedShippingMethod.adminName == ShipmentMethods.MOOVIN_D1.value
            ) {
                requireView().txtEditGuide.setText(R.string.track)
            } else if (selectedShippingMethod.adminName == ShipmentMethods.CCR.value) {
                if (orderType == OrderType.NEW_ORDERS.value) {
                    requireView().txtEditGuide.setText(R.string.edit)
                } else if (orderType == OrderType.TO_DELIVERY.value) {
                    requireView().txtEditGuide.setText(R.string.edit)
                }
            } else {
                requireView().txtEditGuide.makeHidden()
                requireView().txtGuide.makeHidden()
            }
        }
    }

    /**
     * orderIsEdited is true only when this sheet is opened from the confirm sheet, and then
     * collapsing it returns there. When it is opened from a list event, collapsing simply closes
     * it.
     */
    private fun showBottomEditGuideSheet(
        orderIsEdited: Boolean,
        order: ShipmentsStore,
        orderType: String
    ) {
        updateDataSheetDelivery(order, orderType)
        val bottomSheetEditGuide =
            BottomSheetBehavior.from<LinearLayout>(requireView().bottom_sheet_edit_guide)
        // This overwrites the delivery sheet's dim listener, since both sheets share the dim
        // view; the close icon is looked up inside this sheet.
        requireView().bottom_sheet_edit_guide.iv_close?.setOnClickListener { bottomSheetEditGuide.state = STATE_COLLAPSED }
        requireView().bg_dim?.setOnClickListener { bottomSheetEditGuide.state = STATE_COLLAPSED }
        bottomSheetEditGuide.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                requireView().bg_dim?.makeVisible()
                requireView().bg_dim?.alpha = slideOffset
            }

            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // Runs on every state change, so the keyboard opened for et_guide never outlives
                // the sheet's movement.
                hideKeyboard()
                if (newState == STATE_COLLAPSED) {
                    requireView().bg_dim?.makeHidden()
                    if (orderIsEdited) {
                        initBottomConfirmDeliverySheet(order, orderType)
                    }
                }
                if (newState == STATE_EXPANDED) {
                    requireView().bg_dim?.makeVisible()
                }
            }
        })
        requireView().btnSaveGuide.setOnClickListener {
            // An empty guide is ignored without any message, and no request is sent.
            if (requireView().et_guide.text.toString().isEmpty()) return@setOnClickListener

            launch {
                hideKeyboard()
                dialog?.show()
                val responseEvent =
                    viewModel.editTrackingOrder(
                        order.number, requireView().et_guide.text.toString()
                    )
                dialog?.dismiss()

                when {
                    responseEvent.isSuccessful -> {
                        // Broadcasts the new tracking code to the lists and also writes it into
                        // order. A reopened confirm sheet reads order.tracking through
                        // updateDataSheetDelivery, so it shows the new guide.
                        RxBus.post(
                            UpdateTrackingOrder(
                                order.order.id,
                                requireView().et_guide.text.toString()
                            )
                        )
                        order.tracking = requireView().et_guide.text.toString()
                        requireView().txtGuide.text = getString(R.string.guide_number, order.tracking)
                        bottomSheetEditGuide.state = STATE_COLLAPSED
                    }
                    responseEvent.error != null -> {
                        Toast.makeText(
                            requireActivity(),
                            responseEvent.error?.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        bottomSheetEditGuide.state = STATE_EXPANDED
    }
}


/**
 * The order of this list sets the pager pages, so index 0 is new, 1 is to-deliver and 2 is
 * delivered, matching the tab mapping in onClick and onPageSelected.
 */
internal val listTypeOrders = listOf(
  OrderType.NEW_ORDERS,
  OrderType.TO_DELIVERY,
  OrderType.DELIVERED
)
