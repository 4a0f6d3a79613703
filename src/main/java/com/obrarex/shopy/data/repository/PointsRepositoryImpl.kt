/*
 * Implements PointsRepository by passing getMyPoints straight to PointsNetworkDataSource and
 * returning its result unchanged. Nothing is stored between calls.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse
import com.obrarex.shopy.data.network.data_source.PointsNetworkDataSource

class PointsRepositoryImpl(
    private val pointsNetworkDataSource: PointsNetworkDataSource,
) : PointsRepository {


    override suspend fun getMyPoints(): NetworkResource<StoreCreditHistoryResponse> {
        return pointsNetworkDataSource.getMyPoints()
    }

}
