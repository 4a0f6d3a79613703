/*
 * Shows a store's order history as a paged list, with each page fetched through the view model
 * inside a coroutine. The first display and pull-to-refresh load page 1 with no text, the scroll
 * listener asks for later pages, and SearchOrderByText events arriving over RxBus reload page 1
 * filtered by text. The fields currentPage, lastPage, currentLoading and searchText are shared
 * between getData and the scroll listener. After each load, checkList shows or hides the
 * empty-state panel.
 */
package com.obrarex.shopy.ui.view.ordersHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSearchType
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.internal.extensions.getMonthPeriod
import com.obrarex.shopy.internal.extensions.getWeekPeriod
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.isNotEmptyOrNull
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.makeInvisible
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxOrderEvent
import com.obrarex.shopy.internal.rxbus.events.SearchOrderByText
import com.obrarex.shopy.ui.adapter.history.OrderHistoryAdapter
import com.obrarex.shopy.ui.listener.PaginationListener
import com.obrarex.shopy.ui.view.base.ScopedFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

class OrderHistoryListFragment : ScopedFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * PaginationListener reads this through isLoading, so no further page is requested while a
     * request is still running.
     */
    private var currentLoading: Boolean = false
    /**
     * getData cancels this job before launching a new one, so a response from an older request
     * cannot overwrite the list after a newer request starts.
     */
    private var jobRequest: Job? = null
    /**
     * loadMoreItems increments this before each page request, and refreshRecyclerView resets it to
     * 1 whenever a page-1 response arrives.
     */
    private var currentPage = 1
    private var lastPage = false
    private var disposable: Disposable? = null
    /**
     * Holds the text of the most recent page-1 load; it is null after a plain refresh.
     */
    private var searchText: String? = null

    /**
     * Resolved from Koin on first access.
     */
    internal  val viewModel: OrdersHistoryViewModel by lazy {
        getKoin().get<OrdersHistoryViewModel>()
    }

    internal  lateinit var adapterOrders: OrderHistoryAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_store_orders_list, container, false)
        return initViews(view)
    }

    /**
     * The description is hidden, so the empty-state panel shows only the no-orders title.
     */
    private fun initViews(view: View?): View? {
        view?.apply {
            initRecyclerView(findViewById(R.id.rvOrders))
            findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
                .setOnRefreshListener(this@OrderHistoryListFragment)
            findViewById<TextView>(R.id.txtTitle)
                .setText(R.string.text_no_orders)
            findViewById<TextView>(R.id.txtDescription).makeHidden()
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        val observable = RxBus.publisher
            .filter { event ->
                event is RxOrderEvent
            }
            .map { event -> event as RxOrderEvent }

        // The subscription is made in onResume; each resume disposes the previous one first, and
        // onDestroy disposes the last.
        disposable?.dispose()
        disposable = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe { rxEvent ->
                if (rxEvent is SearchOrderByText) {
                    // A search always restarts at page 1 with the given text. Later scroll pages
                    // reuse the text of the last first-page load, so they keep the search filter.
                    getData(rxEvent.text)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()

    }

    /**
     * checkList runs before any data arrives so the empty panel matches the adapter's current
     * count, and onRefresh then starts the first page-1 load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkList()
        onRefresh()
    }

    private fun initRecyclerView(view: RecyclerView): RecyclerView {
        // The adapter outlives the view, so a recreated view reuses the same adapter and the items
        // it already holds.
        if (!::adapterOrders.isInitialized) {
            adapterOrders = OrderHistoryAdapter(::onItemClick)
        }
        val linearLayoutManager =
            LinearLayoutManager(requireContext())
        view.layoutManager = linearLayoutManager
        view.adapter = adapterOrders
        view.addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // For example, after page 1 has loaded, reaching the end of the list requests page
                // 2 using the stored search text.
                currentPage += 1
                getData(searchText, currentPage)
            }

            override fun isLastPage(): Boolean = lastPage

            override fun isLoading(): Boolean = currentLoading

        })
        return view
    }

    internal fun onItemClick(order: CurrentOrdersResponse) {
        hideKeyboard()

    }

    /**
     * Passes null text, so a refresh clears any active search filter.
     */
    override fun onRefresh() {
        getData()
    }

    internal fun getData(page: Int = 1) = getData(null, page)

    private fun getData(text: String?, page: Int = 1) {
        jobRequest?.cancel()
        // Only page-1 loads replace the stored text, which is why the scroll pages keep the
        // filter.
        if (page == 1) searchText = text
        jobRequest = launch {
            // The refresh spinner appears only for page-1 loads.
            if (page == 1) view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing =
                true
            currentLoading = true
            // Each request rebuilds the whole body from the argument type and the text; only the
            // page number differs between requests.
            val query = getDefaultBody(text)
            query.q.page = page
            val response = viewModel.getStoreOrdersHistory(query)
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing =
                false
            currentLoading = false
            response.data?.let { paginated ->
                this@OrderHistoryListFragment.lastPage = paginated.currentPage >= paginated.pages
                adapterOrders.showProgress = !this@OrderHistoryListFragment.lastPage
                // A page-1 response resets the paging counters before its orders are handed to
                // addItems.
                if (page == 1) {
                    refreshRecyclerView()
                    adapterOrders.addItems(paginated.orders)
                } else paginated.orders.isNotEmptyOrNull {
                    // Append the next page to the orders already shown
                    val position = adapterOrders.list
                    adapterOrders.addElements(position.plus(it))
                    adapterOrders.notifyItemChanged(position.size - 1)
                }
            }
            // This runs even when response.data is null, so the empty panel still reflects the
            // adapter count.
            checkList()
        }
    }

    /**
     * When orders exist, the panel is made invisible rather than removed from the layout.
     */
    internal fun checkList() {
        if (adapterOrders.itemCount == 0) view!!.findViewById<LinearLayout>(R.id.contentText)
            .makeVisible()
        else view!!.findViewById<LinearLayout>(R.id.contentText)
            .makeInvisible()
    }

    internal fun refreshRecyclerView() {
        currentPage = 1
        lastPage = false
    }

    /**
     * Every type requests store orders that are shipped and approved, and orderId carries the
     * search text (null when there is none). WEEKLY and MONTHLY also bound completedAt by the
     * first two dates of their period list.
     */
    internal fun getDefaultBody(text: String?): ListOrderBody {
        return ListOrderBody(ListOrderBody.Query()).apply {
            q.apply {
                this.storeOrders = "1"
                val type = getOrderTypeFromArg()
                when (type) {
                    OrderSearchType.WEEKLY -> {
                        val weekDates = getWeekPeriod()
                        shipmentStateEq = "shipped"
                        approvedAtNotNull = "1"
                        completedAtGt = weekDates.first()
                        completedAtLt = weekDates[1]
                        this.orderId = text
                    }
                    OrderSearchType.MONTHLY -> {
                        this.orderId = text
                        val monthDates = getMonthPeriod()
                        completedAtGt = monthDates.first()
                        completedAtLt = monthDates[1]
                        shipmentStateEq = "shipped"
                        approvedAtNotNull = "1"
                    }
                    else -> {
                        this.orderId = text
                        shipmentStateEq = "shipped"
                        approvedAtNotNull = "1"
                    }
                }
            }
        }
    }

    /**
     * A missing argument or any unrecognized value falls back to ALL, which adds no date range.
     */
    private fun getOrderTypeFromArg(): OrderSearchType {
        val value = arguments?.getString("order_history_type")
        return if (value == OrderSearchType.WEEKLY.value) OrderSearchType.WEEKLY
        else if (value == OrderSearchType.MONTHLY.value) OrderSearchType.MONTHLY
        else OrderSearchType.ALL
    }

}
