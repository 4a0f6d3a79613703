/*
 * Shows one category of a store's shipments as a paged list with pull-to-refresh, choosing the
 * category from a string argument. onViewCreated starts a first-page load, and the scroll listener
 * asks for later pages through getData, which runs each request in a coroutine. The fields
 * lastPage, currentPage and currentLoading are shared between getData and the scroll listener,
 * which reads them to decide whether to load more. While the subscription is active, bus events
 * about removed orders, removed items or tracking changes edit the adapter in place, and tapping
 * an order posts an event carrying that order.
 */
package com.obrarex.shopy.ui.view.storeOrdersList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSectionType
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.isNotEmptyOrNull
import com.obrarex.shopy.internal.extensions.makeInvisible
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.OpenOderDetailEvent
import com.obrarex.shopy.internal.rxbus.events.RemoveItemOrder
import com.obrarex.shopy.internal.rxbus.events.RemoveListItemOrder
import com.obrarex.shopy.internal.rxbus.events.RxOrderEvent
import com.obrarex.shopy.internal.rxbus.events.UpdateTrackingOrder
import com.obrarex.shopy.ui.adapter.orders.OrdersListAdapter
import com.obrarex.shopy.ui.listener.PaginationListener
import com.obrarex.shopy.ui.view.base.ScopedFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_store_orders_list.*
import kotlinx.android.synthetic.main.fragment_store_orders_list.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Argument key whose value is matched against OrderType.value; a missing or unknown value falls
 * back to DELIVERED.
 */
const val ARG_ORDER_TYPE = "arg_order_type"

class OrdersListFragment : ScopedFragment(), SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: OrdersListViewModel by inject()
    private var disposable: Disposable? = null
    private var jobRequest: Job? = null
    lateinit var adapterOrders: OrdersListAdapter
    /**
     * Set from the latest response (currentPage >= pages); the scroll listener reads it through
     * isLastPage.
     */
    var lastPage = false
    /**
     * Page most recently requested by scrolling; the listener increments it before calling
     * getData, and refreshRecyclerView sets it back to 1.
     */
    var currentPage = 1
    /**
     * True while a request is running; the scroll listener reads it through isLoading.
     */
    var currentLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_store_orders_list, container, false)
        return initViews(view)
    }

    private fun initViews(view: View): View = view.apply {
        initRecyclerView(rvOrders)
        swipeContainer.setOnRefreshListener(this@OrdersListFragment)
        // The title is passed as a string resource id, while the description is resolved to text
        // first.
        txtTitle.setText(getTitle())
        txtDescription.text = getDescription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkList()
        onRefresh()
    }

    private fun initRecyclerView(view: RecyclerView) = view.apply {
        // The adapter is built only once per fragment instance, so orders loaded earlier are kept
        // when the view is inflated again.
        if (!::adapterOrders.isInitialized) {
            adapterOrders = OrdersListAdapter(getOrderTypeFromArg()) { orderType, order ->
                onItemClick(orderType, order)
            }
        }
        val manager = LinearLayoutManager(requireContext())
        this.layoutManager = manager
        this.adapter = adapterOrders

        addOnScrollListener(object : PaginationListener(manager) {
            override fun loadMoreItems() {
                currentPage++
                getData(currentPage)
            }

            override fun isLastPage(): Boolean = lastPage

            override fun isLoading(): Boolean = currentLoading
        })
    }

    override fun onResume() {
        super.onResume()

        // The previous subscription is disposed before subscribing again, so repeated resumes
        // leave a single subscriber.
        disposable?.dispose()
        disposable = RxBus.publisher
            .filter { it is RxOrderEvent }
            .map { it as RxOrderEvent }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event is RemoveItemOrder) {
                    adapterOrders.removeOrder(event.idOrder)
                    // After a removal the list is reloaded from page 1.
                    onRefresh()
                } else if (event is UpdateTrackingOrder) {
                    adapterOrders.updateItemTracking(event.idOrder, event.tracking)
                } else if (event is RemoveListItemOrder) {
                    adapterOrders.removeItemListOrder(event.idShipment, event.idItem)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    fun onItemClick(orderType: OrderSectionType, order: ShipmentsStore) {
        hideKeyboard()
        RxBus.post(OpenOderDetailEvent(getOrderTypeFromArg(), orderType, order))
    }

    private fun getTitle(): Int {
        return when (getOrderTypeFromArg()) {
            OrderType.NEW_ORDERS -> R.string.here_you_will_see_new_orders
            OrderType.TO_DELIVERY -> R.string.here_you_will_see_to_delivery
            else -> R.string.here_you_will_see_delivered
        }
    }

    private fun getDescription(): String {
        return when (getOrderTypeFromArg()) {
            OrderType.NEW_ORDERS -> getString(R.string.here_you_will_see_new_orders_description)
            OrderType.TO_DELIVERY -> getString(R.string.here_you_will_see_to_delivery_description)
            else -> getString(R.string.here_you_will_see_delivered_description)
        }
    }

    private fun getOrderTypeFromArg(): OrderType {
        // Maps the argument string to a type; for example "null" arguments or any unmatched value
        // give DELIVERED.
        return when (arguments?.getString(ARG_ORDER_TYPE)) {
            OrderType.NEW_ORDERS.value -> OrderType.NEW_ORDERS
            OrderType.TO_DELIVERY.value -> OrderType.TO_DELIVERY
            else -> OrderType.DELIVERED
        }
    }

    override fun onRefresh() {
        getData()
    }

    fun getData(page: Int = 1) {
        // Cancelling the previous job keeps a refresh and an older request from both writing to
        // the adapter.
        jobRequest?.cancel()
        jobRequest = launch {
            if (page == 1) {
                // The swipe spinner is shown only for the first page; later pages rely on the
                // adapter's progress row instead.
                swipeContainer?.isRefreshing = true
            }
            currentLoading = true
            val body = getDefaultBody()
            body.q.page = page
            val resource = viewModel.getStoreOrders(body)
            swipeContainer?.isRefreshing = false
            currentLoading = false

            resource.data?.let {
                // For example, currentPage 2 of pages 2 gives lastPage true, so showProgress
                // becomes false.
                lastPage = it.currentPage >= it.pages
                adapterOrders.showProgress = !lastPage
                if (page == 1) {
                    // On page 1 the page counter is reset to 1 before this response's shipments
                    // are given to the adapter.
                    refreshRecyclerView()
                    adapterOrders.addItems(it.shipments)
                } else {
                    // Append the next page to the items already shown
                    it.shipments.isNotEmptyOrNull { shipment ->
                        val oldListSize = adapterOrders.list.size
                        // Old items plus the new page, e.g. 10 shown and 10 fetched give 20 items,
                        // and notifyItemChanged(9) redraws the row that was last before.
                        val newList = adapterOrders.list + shipment
                        adapterOrders.addElements(newList)
                        adapterOrders.notifyItemChanged(oldListSize - 1)
                    }
                }
            }
            // Runs after every response, even when data is null, so the empty message matches the
            // adapter's current contents.
            checkList()
        }
    }

    /**
     * Builds the filter per category: new orders are ready and not yet approved, to-delivery
     * orders are ready and approved, and the rest are shipped and approved; storeOrders is always
     * "1".
     */
    fun getDefaultBody(): ListOrderBody = ListOrderBody(ListOrderBody.Query()).apply {
        q.apply {
            storeOrders = "1"
            when (getOrderTypeFromArg()) {
                OrderType.NEW_ORDERS -> {
                    shipmentStateEq = "ready"
                    approvedAtNull = "1"
                }
                OrderType.TO_DELIVERY -> {
                    shipmentStateEq = "ready"
                    approvedAtNotNull = "1"
                }
                else -> {
                    shipmentStateEq = "shipped"
                    approvedAtNotNull = "1"
                }
            }
        }
    }

    fun checkList() {
        // The empty message is toggled by visibility only, so the list keeps its space in the
        // layout.
        if (adapterOrders.itemCount == 0) {
            contentText?.makeVisible()
        } else {
            contentText?.makeInvisible()
        }
    }

    fun refreshRecyclerView() {
        currentPage = 1
        lastPage = false
    }
}
