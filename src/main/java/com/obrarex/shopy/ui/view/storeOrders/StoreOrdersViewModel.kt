/*
 * Hands store order actions to OrderRepository and returns its NetworkResource results unchanged.
 * Both calls suspend, so they must run inside a coroutine.
 */
package com.obrarex.shopy.ui.view.storeOrders

import androidx.lifecycle.ViewModel

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.data.repository.OrderRepository

class StoreOrdersViewModel (
    private val repository: OrderRepository
): ViewModel()  {

    /**
     * The shipmentNumber is passed on unchanged; this layer does no checking.
     */
    suspend fun confirmOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse> = repository.confirmOrder(shipmentNumber)

    /**
     * Like confirmOrder, both values go to the repository as given, in the same order.
     */
    suspend fun editTrackingOrder(shipmentNumber: String, tracking: String): NetworkResource<CurrentOrdersResponse> = repository.editTrackingOrder(shipmentNumber, tracking)

}
