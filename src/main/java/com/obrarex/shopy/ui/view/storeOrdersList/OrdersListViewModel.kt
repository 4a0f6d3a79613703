package com.obrarex.shopy.ui.view.storeOrdersList

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersStoreResponsePaginated
import com.obrarex.shopy.data.repository.StoreOrderRepository

/**
 * Forwards requests to the repository without caching, so each page is fetched again.
 */
class OrdersListViewModel(private val repository: StoreOrderRepository) : ViewModel() {

    /**
     * Must be called from a coroutine. It returns the repository's NetworkResource unchanged.
     */
    suspend fun getStoreOrders(body: ListOrderBody): NetworkResource<OrdersStoreResponsePaginated> {
        return repository.getStoreOrders(body)
    }
}
