/*
 * Builds the store order tabs, giving each tab a fresh OrdersListFragment that receives its order
 * type as a string argument under arg_order_type.
 */
package com.obrarex.shopy.ui.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.ui.view.storeOrdersList.OrdersListFragment

class OrdersPagerAdapter(
    fm: FragmentManager,
    private val list: List<OrderType>
) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): OrdersListFragment = getFragmentOrders(position)
    override fun getCount(): Int = list.size
    private fun getFragmentOrders(position: Int): OrdersListFragment = OrdersListFragment().apply {
        arguments = Bundle().apply {
            putString(
                "arg_order_type",
                when (position) {
                    0 -> OrderType.NEW_ORDERS.value
                    1 -> OrderType.TO_DELIVERY.value
                    else -> OrderType.DELIVERED.value
                }
            )
        }
    }
}
