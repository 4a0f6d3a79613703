package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.data_source.OrderNetworkDataSource

/**
 * Thin pass-through to the order network data source.
 */
class StoreOrderRepositoryImpl(private val orderDataSource: OrderNetworkDataSource) :
    StoreOrderRepository {
    override suspend fun getStoreOrders(body: ListOrderBody) =
        orderDataSource.getStoreOrders(body)

    override suspend fun getStoreOrdersHistory(body: ListOrderBody) =
        orderDataSource.getStoreOrdersHistory(body)

    /**
     * Reads the count last saved by a fetch, which may be stale until another fetch updates it.
     */
    override fun getNewOrderCount() = orderDataSource.getCountOrder()

}
