/*
 * Declares a single call that returns the user's store credit history as a NetworkResource.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse

interface PointsRepository {
    suspend fun getMyPoints(): NetworkResource<StoreCreditHistoryResponse>
}
