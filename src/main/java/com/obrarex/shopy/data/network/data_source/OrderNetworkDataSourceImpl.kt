/*
 * Implements OrderNetworkDataSource on top of ShopyApiService and PreferencesUtils. Every network
 * method follows one shape: await the deferred API call, wrap the body in NetworkResource.success
 * if the response is successful, and otherwise pass the raw error body text to
 * MainErrorResponse.parseError for NetworkResource.error. The two listing methods first turn the
 * non-null filters of a ListOrderBody into a query map. When approvedAtNull is set, they also
 * store the response's total count in preferences, and getCountOrder returns that value later
 * without a network call, so it is only as current as the last such listing.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.ChangeStateShipmentBody
import com.obrarex.shopy.data.network.api.model.body.EditTrackingOrderBody
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.SuccessDeleteItemResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersStoreResponsePaginated

class OrderNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService,
    private val preferencesUtils: PreferencesUtils
) : OrderNetworkDataSource {

    override suspend fun approveOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse> {
        // Retrofit's body() can be null even on success, and it is passed on unchanged.
        val request = shopyApiService.approveOrder(shipmentNumber).await()
        return if (request.isSuccessful) {
            NetworkResource.success(request.body())
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }

    override suspend fun confirmOrder(shipmentNumber: String): NetworkResource<CurrentOrdersResponse> {
        // Confirming an order sends the fixed state "shipped" for the shipment.
        val request =
            shopyApiService.shipOrder(shipmentNumber, ChangeStateShipmentBody("shipped")).await()
        return if (request.isSuccessful) {
            NetworkResource.success(request.body())
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }

    override suspend fun editTrackingOrder(
        shipmentNumber: String,
        tracking: String
    ): NetworkResource<CurrentOrdersResponse> {
        val request =
            shopyApiService.editTrackingOrder(
                shipmentNumber, EditTrackingOrderBody(
                    EditTrackingOrderBody.ShipmentObj(tracking)
                )
            ).await()
        return if (request.isSuccessful) {
            NetworkResource.success(request.body())
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }

    override suspend fun getStoreOrdersHistory(body: ListOrderBody): NetworkResource<OrdersResponsePaginated> {
        // Only filters that are non-null are added, so unset ones are left out of the query
        // entirely. For example, shipmentStateEq = "shipped" with page = 2 gives
        // {q[store_orders]=1, q[shipment_state_eq]=shipped, page=2}.
        val queryOptions = mutableMapOf<String, String>()
        // The store_orders filter is always sent
        queryOptions["q[store_orders]"] = "1"
        if (body.q.shipmentStateEq != null) {
            queryOptions["q[shipment_state_eq]"] = body.q.shipmentStateEq!!
        }
        if (body.q.completedAtGt != null) {
            queryOptions["q[completed_at_gt]"] = body.q.completedAtGt!!
        }
        if (body.q.completedAtLt != null) {
            queryOptions["q[completed_at_lt]"] = body.q.completedAtLt!!
        }
        if (body.q.orderId != null) {
            // The caller's orderId is sent under the number_cont key, not as an id.
            queryOptions["q[number_cont]"] = body.q.orderId!!
        }
        if (body.q.perPage != null) {
            queryOptions["per_page"] = body.q.perPage.toString()
        }
        if (body.q.page != null) {
            queryOptions["page"] = body.q.page.toString()
        }
        val request = shopyApiService.getMyStoreOrdersHistory(queryOptions).await()
        return if (request.isSuccessful) {
            val data = request.body()
            // approvedAtNull is not added to this query, yet it still decides whether the total is
            // stored as the new-order count. A missing body or totalCount is stored as 0.
            if (body.q.approvedAtNull != null) {
                preferencesUtils.saveNewOrderCount((data?.totalCount) ?: 0)
            }
            NetworkResource.success(data)
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }

    override suspend fun getStoreOrders(body: ListOrderBody): NetworkResource<OrdersStoreResponsePaginated> {
        // Unlike the history query, this one has no store_orders entry, sends the state filter as
        // q[state_eq], and includes the approval filters. For example, approvedAtNull = "1" with
        // perPage = 20 gives {q[approved_at_null]=1, per_page=20}.
        val queryOptions = mutableMapOf<String, String>()
        if (body.q.shipmentStateEq != null) {
            queryOptions["q[state_eq]"] = body.q.shipmentStateEq!!
        }
        if (body.q.approvedAtNull != null) {
            queryOptions["q[approved_at_null]"] = body.q.approvedAtNull!!
        }
        if (body.q.approvedAtNotNull != null) {
            queryOptions["q[approved_at_not_null]"] = body.q.approvedAtNotNull!!
        }
        if (body.q.perPage != null) {
            queryOptions["per_page"] = body.q.perPage.toString()
        }
        if (body.q.page != null) {
            queryOptions["page"] = body.q.page.toString()
        }
        val request = shopyApiService.getMyStoreOrders(queryOptions).await()
        return if (request.isSuccessful) {
            val data = request.body()
            // Only listings filtered by approvedAtNull refresh the stored count, so other filtered
            // listings leave it unchanged. A missing body or totalCount stores 0.
            if (body.q.approvedAtNull != null) {
                preferencesUtils.saveNewOrderCount((data?.totalCount) ?: 0)
            }
            NetworkResource.success(data)
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }

    override suspend fun removeItemFromOrder(
        shipmentNumber: String,
        idItem: Int
    ): NetworkResource<List<SuccessDeleteItemResponse>> {
        // A successful response carries a list of deletion results rather than a single object.
        val request = shopyApiService.deleteItemFromOrder(shipmentNumber, idItem).await()
        return if (request.isSuccessful) {
            NetworkResource.success(request.body())
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }

    /**
     * Reads preferences only and makes no network call, so it reflects the last value saved by
     * getStoreOrders or getStoreOrdersHistory.
     */
    override fun getCountOrder(): Int {
        return preferencesUtils.getNewOrderCount()
    }

    override suspend fun getGroupDetails(id: String):
            NetworkResource<GroupData> {
        val request = shopyApiService.getGroupDetailsAsync(id = id).await()
        return if (request.isSuccessful) {
            val data = request.body()
            // The GroupData is taken from the response's data wrapper, and a missing body yields
            // success with a null value.
            NetworkResource.success(data?.data)
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(request.errorBody()?.string())
            )
        }
    }
}
