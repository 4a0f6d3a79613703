/*
 * Shows one order loaded through CheckoutViewModel. onViewCreated registers the observers for the
 * order and for errors, then asks for the order by its navigation id. showOrder fills the texts,
 * builds the lines list and wires the rate, pick-up person and invoice buttons to the activity's
 * main navigation host.
 */
package com.obrarex.shopy.ui.view.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.obrarex.shopy.NavigationMainDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.response.success.OrdersResponse
import com.obrarex.shopy.internal.extensions.toNumberFormat
import com.obrarex.shopy.internal.extensions.toSimpleNaturalFormat
import com.obrarex.shopy.ui.adapter.bindableAdapter.OrderVH
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.checkout.AddPickerFragmentArgs
import com.obrarex.shopy.ui.view.checkout.CheckoutViewModel
import com.obrarex.shopy.ui.view.events.EventReceiptFragmentArgs
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One of my orders: its number, date, state, lines and totals; from here the order can be rated and
 * the pick-up person and invoice data can be given.
 */
class OrderDetailFragment : ScopedFragment() {

    private val viewModel: CheckoutViewModel by viewModel()
    private val args: OrderDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { findNavController().navigateUp() }
        viewModel.orderDetails.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showOrder(view, it) }
        }
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                requireActivity().alert(message) { positiveButton(android.R.string.ok) { it.dismiss() } }.show()
            }
        }
        // A null orderId reaches getOrder as the text "null", since toString on a null String?
        // yields that.
        launch { viewModel.getOrder(args.orderId.toString()) }
    }

    private fun showOrder(view: View, order: OrdersResponse) {
        // Parses an amount string and formats it into the mount_price text; a null or unparsable
        // amount such as "abc" shows as 0.0.
        val money = { amount: String? -> getString(R.string.mount_price, (amount?.toDoubleOrNull() ?: 0.0).toNumberFormat()) }
        view.findViewById<TextView>(R.id.tv_order_number).text = getString(R.string.order_number, order.name)
        view.findViewById<TextView>(R.id.tv_order_date).text = order.createdAt.toSimpleNaturalFormat()
        // A closed order gets the "sent" label and any other order gets "in progress", the same
        // two strings used for the order history tabs.
        view.findViewById<TextView>(R.id.tv_order_status).setText(if (order.closed) R.string.orders_sent else R.string.orders_in_progress)
        // The edges are unwrapped once, so the adapter texts and the click lookup below index the
        // same list by the same position.
        val lines = order.lineItems.edges.map { it.node }
        // Each line reads as quantity × name, for example 2 × Shirt. A tap looks up order.lines
        // for an event line whose id, as text, equals the tapped line's id.
        view.findViewById<RecyclerView>(R.id.rv_products).adapter =
            OrderVH.OrderProductsAdapter(lines.map { "${it.quantity} × ${it.name}" }) { position ->
                // A ticket line opens its receipt.
                order.lines?.firstOrNull { it.isEvent && it.id.toString() == lines[position].id }?.let {
                    // The receipt gets the whole matching line. A tap on a line with no match, or
                    // on one that is not an event, does nothing.
                    findNavController().navigate(R.id.eventReceiptFragment, EventReceiptFragmentArgs(it).toBundle())
                }
            }
        val subtotal = order.subtotalPrice.toDoubleOrNull() ?: 0.0
        val total = order.totalPrice.toDoubleOrNull() ?: 0.0
        view.findViewById<TextView>(R.id.tv_costo_productos).text = getString(R.string.order_products, money(order.totalLineItemsPrice))
        view.findViewById<TextView>(R.id.tv_coupon_total).text = getString(R.string.order_coupon, money(order.totalDiscounts))
        // Shipping is taken as total minus subtotal, with unparsable prices counted as 0.0. For
        // example, a total of 120.0 and a subtotal of 100.0 show 20.0, which is turned back into a
        // string for money.
        view.findViewById<TextView>(R.id.tv_costo_envio).text = getString(R.string.order_shipping, money((total - subtotal).toString()))
        view.findViewById<TextView>(R.id.tv_total).text = getString(R.string.total_order, money(order.totalPrice))
        // These three screens open on the activity's main host rather than on this fragment's own
        // controller, so their destinations must exist in that graph.
        val mainNavController = androidx.navigation.Navigation.findNavController(requireActivity(), R.id.main_nav_host_fragment)
        // The rating gets the order id, the total price and the session user's id as text, which
        // is "null" when no user is signed in.
        view.findViewById<MaterialButton>(R.id.bt_rate).setOnClickListener {
            mainNavController.navigate(
                NavigationMainDirections.actionGlobalRateFragment(order.id, SessionProvider().user?.userID.toString(), order.totalPrice)
            )
        }
        view.findViewById<View>(R.id.layout_bt_add_picker_data).setOnClickListener {
            mainNavController.navigate(R.id.addPickerFragment, AddPickerFragmentArgs(order.id).toBundle())
        }
        view.findViewById<View>(R.id.layout_invoice_data).setOnClickListener {
            // The invoice screen gets a hand-built bundle, so the key "orderId" must match the one
            // addInvoiceFragment reads.
            mainNavController.navigate(R.id.addInvoiceFragment, Bundle().apply { putString("orderId", order.id) })
        }
    }
}
