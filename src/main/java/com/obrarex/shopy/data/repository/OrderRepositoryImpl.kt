/*
 * Implements OrderRepository by forwarding each call, with its arguments unchanged, to
 * OrderNetworkDataSource and returning that source's NetworkResource as is. No state or cache is
 * kept, so every call reaches the network source. Errors reach the caller exactly as the source
 * reports them.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.SuccessDeleteItemResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.data.network.data_source.OrderNetworkDataSource

class OrderRepositoryImpl(
    private val orderNetworkDataSource: OrderNetworkDataSource
) : OrderRepository {

    override suspend fun approveOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse> {
        return orderNetworkDataSource.approveOrder(shipmentNumber)
    }

    override suspend fun confirmOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse> {
        return orderNetworkDataSource.confirmOrder(shipmentNumber)
    }

    /**
     * The shipment number and the new tracking value go to the source in the order they are
     * received.
     */
    override suspend fun editTrackingOrder(
        shipmentNumber: String,
        tracking: String
    ): NetworkResource<CurrentOrdersResponse> {
        return orderNetworkDataSource.editTrackingOrder(shipmentNumber, tracking)
    }

    override suspend fun removeItemFromOrder(
        shipmentNumber: String,
        idItem: Int
    ): NetworkResource<List<SuccessDeleteItemResponse>> {
        return  orderNetworkDataSource.removeItemFromOrder(shipmentNumber, idItem)
    }

    override suspend fun getGroupDetails(id: String): NetworkResource<GroupData> {
        return  orderNetworkDataSource.getGroupDetails(id)
    }


}
