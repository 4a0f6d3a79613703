/*
 * Declares the order operations the data layer offers: changing a shipment's state or tracking
 * code, listing store orders with filters and pages, removing an item, and loading group details.
 * Every suspend call returns a NetworkResource holding either the parsed response or an error.
 * getCountOrder is the only non-suspend member, since the implementation reads a locally stored
 * count rather than calling the network.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.SuccessDeleteItemResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersStoreResponsePaginated
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody

interface OrderNetworkDataSource {
    suspend fun approveOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse>

    suspend fun confirmOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse>

    suspend fun editTrackingOrder(
        shipmentNumber: String,
        tracking: String
    ): NetworkResource<CurrentOrdersResponse>

    suspend fun getStoreOrdersHistory(body: ListOrderBody): NetworkResource<OrdersResponsePaginated>

    suspend fun getStoreOrders(body: ListOrderBody): NetworkResource<OrdersStoreResponsePaginated>

    suspend fun removeItemFromOrder(
        shipmentNumber: String,
        idItem: Int,
    ): NetworkResource<List<SuccessDeleteItemResponse>>

    /**
     * The implementation returns the count saved by the most recent listing call that set the
     * approvedAtNull filter.
     */
    fun getCountOrder(): Int

    suspend fun getGroupDetails(id: String): NetworkResource<GroupData>

}
