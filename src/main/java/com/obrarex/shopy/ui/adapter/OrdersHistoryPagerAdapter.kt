/*
 * Builds the order-history tabs, giving each tab a fresh OrderHistoryListFragment that receives
 * its period as a string argument under order_history_type.
 */
package com.obrarex.shopy.ui.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obrarex.shopy.data.OrderSearchType
import com.obrarex.shopy.ui.view.ordersHistory.OrderHistoryListFragment

class OrdersHistoryPagerAdapter(
    fm: FragmentManager,
    private val list: List<OrderSearchType>
) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): OrderHistoryListFragment = getFragmentOrders(position)
    override fun getCount(): Int = list.size
    private fun getFragmentOrders(position: Int): OrderHistoryListFragment = OrderHistoryListFragment().apply {
        arguments = Bundle().apply {
            putString(
                "order_history_type",
                when (position) {
                    0 -> OrderSearchType.WEEKLY.value
                    1 -> OrderSearchType.MONTHLY.value
                    else -> OrderSearchType.ALL.value
                }
            )
        }
    }
}
