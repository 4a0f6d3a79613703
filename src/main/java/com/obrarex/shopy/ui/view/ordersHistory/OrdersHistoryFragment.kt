/*
 * Shows a store's order history as a three-page pager, one page per period in orderTypeList, with
 * three tabs kept in step with the pager in both directions. Tab clicks move the pager, and pager
 * selection changes update which tab is highlighted. A search submitted from the keyboard is
 * posted on RxBus as a SearchOrderByText event. onViewCreated sets the tab labels, then attaches
 * the listeners, then builds the adapter.
 */
package com.obrarex.shopy.ui.view.ordersHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewpager.widget.ViewPager
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSearchType
import com.obrarex.shopy.internal.extensions.hideKeyboard
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.SearchOrderByText
import com.obrarex.shopy.ui.adapter.OrdersHistoryPagerAdapter
import com.obrarex.shopy.ui.view.base.ScopedFragment
import kotlinx.android.synthetic.main.fragment_store_orders.*
import org.koin.android.ext.android.inject

const val ORDER_HISTORY_TYPE = "order_history_type"

/**
 * Order matters: index 0, 1 and 2 here are the pager positions that onClick and onPageSelected map
 * to the pending, to-delivery and delivered tabs.
 */
internal val orderTypeList = listOf(
    OrderSearchType.WEEKLY,
    OrderSearchType.MONTHLY,
    OrderSearchType.ALL
)


class OrdersHistoryFragment : ScopedFragment(), View.OnClickListener, ViewPager.OnPageChangeListener {

    private val viewModel by inject<OrdersHistoryViewModel>()

    private lateinit var pagerAdapter: OrdersHistoryPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tab_pending.text = getString(R.string.this_week)
        tab_to_delivery.text = getString(R.string.this_month)
        tab_delivered.text = getString(R.string.the_beginning)
        tv_title.text = getString(R.string.order_history)
        et_search.makeVisible()
        setupActionbar(toolbar)
        setCallbacks()
        initAdapter()
    }

    private fun setCallbacks() {
        // Only the IME search action hides the keyboard and posts the current text, which may be
        // empty.
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                RxBus.post(SearchOrderByText(et_search.text.toString()))
            }
            // Returns true for every action id, so the editor action is always reported as
            // handled, not just search.
            true
        }
        pager.addOnPageChangeListener(this)
        tab_pending.setOnClickListener(this)
        tab_to_delivery.setOnClickListener(this)
        tab_delivered.setOnClickListener(this)
    }

    private fun initAdapter() {
        // The fragment can outlive its view, so an adapter built for an earlier view is reused
        // instead of being rebuilt.
        if (!::pagerAdapter.isInitialized) {
            pagerAdapter = OrdersHistoryPagerAdapter(childFragmentManager, orderTypeList)
        }
        pager.adapter = pagerAdapter
        // With the limit equal to the page count (3 here), every page stays alive, so switching
        // tabs does not recreate pages.
        pager.offscreenPageLimit = pagerAdapter.count
        // ViewPager does not call onPageSelected for the first page when an adapter is set, so the
        // first tab is marked by hand.
        tab_pending.isSelected = true
    }

    override fun onClick(view: View?) {
        // A null view or an unknown id falls through and leaves the page unchanged.
        when (view?.id) {
            R.id.tab_pending -> pager.currentItem = 0
            R.id.tab_to_delivery -> pager.currentItem = 1
            R.id.tab_delivered -> pager.currentItem = 2
        }
    }

    private fun unSelectAll() {
        tab_pending.isSelected = false
        tab_to_delivery.isSelected = false
        tab_delivered.isSelected = false
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Clearing first keeps exactly one tab selected.
        unSelectAll()
        when (position) {
            0 -> tab_pending.isSelected = true
            1 -> tab_to_delivery.isSelected = true
            else -> tab_delivered.isSelected = true
        }

    }

    override fun onPageScrollStateChanged(state: Int) {

    }
}
