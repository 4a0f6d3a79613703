/*
 * Declares store order queries: current and history pages, each requested with a list order body,
 * plus a synchronous count of new orders.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersResponsePaginated
import com.obrarex.shopy.data.network.api.model.response.success.checkout.OrdersStoreResponsePaginated

/**
 * Paginated store order access; a successful resource may still carry null data.
 */
interface StoreOrderRepository {
    suspend fun getStoreOrders(body: ListOrderBody): NetworkResource<OrdersStoreResponsePaginated>
    suspend fun getStoreOrdersHistory(body: ListOrderBody): NetworkResource<OrdersResponsePaginated>
    /**
     * This is not a suspending function, so callers can read the count outside a coroutine.
     */
    fun getNewOrderCount(): Int
}
