/*
 * Hands order-history requests straight to StoreOrderRepository and returns its result unchanged,
 * wrapped in NetworkResource. The function suspends, so it must be called from a coroutine.
 */
package com.obrarex.shopy.ui.view.ordersHistory

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersResponsePaginated
import com.obrarex.shopy.data.repository.StoreOrderRepository

class OrdersHistoryViewModel(private val repository: StoreOrderRepository) : ViewModel() {

    suspend fun getStoreOrdersHistory(body: ListOrderBody): NetworkResource<OrdersResponsePaginated> {
        return repository.getStoreOrdersHistory(body)
    }
}
