/*
 * Lists my orders in two tabs backed by CheckoutViewModel. onViewCreated adds the tabs, then
 * observes the filtered orders, the navigation event and errors, and finally starts getMyOrders.
 * Selecting a tab asks the view model to filter by state, and each ordersByStatus emission
 * replaces the list. The navigateDetail observer opens the detail screen with the order id it
 * carries.
 */
package com.obrarex.shopy.ui.view.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obrarex.shopy.R
import com.obrarex.shopy.internal.extensions.navigateSafe
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import com.obrarex.shopy.ui.view.checkout.CheckoutViewModel
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My orders, in two tabs: in progress and sent. Tapping an order opens its detail.
 */
class OrderHistoryFragment : ScopedFragment() {

    private val viewModel: CheckoutViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loader = view.findViewById<ProgressBar>(R.id.pb_loader)
        val rvOrders = view.findViewById<RecyclerView>(R.id.rv_orders)
        val tvNoOrders = view.findViewById<TextView>(R.id.tv_no_orders)
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<TabLayout>(R.id.tl_orders).apply {
            addTab(newTab().setText(R.string.orders_in_progress))
            addTab(newTab().setText(R.string.orders_sent))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Position 0 is the in-progress tab, so true asks for open orders and false for
                // sent ones. The tabs are added before this listener is attached, so the first
                // tab's automatic selection fires no callback.
                override fun onTabSelected(tab: TabLayout.Tab) = viewModel.showOrdersProgress(tab.position == 0)
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        // The first emission hides the loader, including one with no orders.
        viewModel.ordersByStatus.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { orders ->
                loader.visibility = View.GONE
                // Each emission sets a new BindableAdapter rather than updating the old one.
                rvOrders.adapter = BindableAdapter(orders)
                // An empty list leaves the RecyclerView blank and shows the no-orders text
                // instead.
                tvNoOrders.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        viewModel.navigateDetail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigateSafe(
                    OrderHistoryFragmentDirections.actionOrderHistoryFragmentToOrderDetailFragment(it), R.id.orderHistoryFragment
                )
            }
        }
        // The loader is hidden for every error event, even one whose content was already handled,
        // so a failed load stops the spinner.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            loader.visibility = View.GONE
            event.getContentIfNotHandled()?.let { message ->
                requireActivity().alert(message) { positiveButton(android.R.string.ok) { it.dismiss() } }.show()
            }
        }
        // The load is started only after all observers are registered, using the coroutine scope
        // that ScopedFragment provides.
        launch { viewModel.getMyOrders() }
    }
}
