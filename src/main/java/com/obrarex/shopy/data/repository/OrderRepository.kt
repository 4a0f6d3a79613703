/*
 * Declares order actions keyed by shipment number: approving, confirming, changing tracking and
 * removing one item, plus a group lookup by id.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.SuccessDeleteItemResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse

interface OrderRepository {
    suspend fun approveOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse>
    suspend fun confirmOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse>
    suspend fun editTrackingOrder(shipmentNumber: String, tracking: String): NetworkResource<CurrentOrdersResponse>
    /**
     * Removal returns a list of delete responses rather than the updated order.
     */
    suspend fun removeItemFromOrder(shipmentNumber:String, idItem:Int):NetworkResource<List<SuccessDeleteItemResponse>>
    suspend fun getGroupDetails(id:String):NetworkResource<GroupData>
}
