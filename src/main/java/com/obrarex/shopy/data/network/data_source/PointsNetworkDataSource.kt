/*
 * Declares the single suspend call that fetches store-credit history, wrapped in a
 * NetworkResource.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse

interface PointsNetworkDataSource {
    suspend fun getMyPoints(): NetworkResource<StoreCreditHistoryResponse>
}
