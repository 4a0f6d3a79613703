/*
 * Fetches store credit history through the API service and wraps the HTTP outcome in a
 * NetworkResource.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse

class PointsNetworkDataSourceImpl(private val shopyApiService: ShopyApiService) :
    PointsNetworkDataSource {
    override suspend fun getMyPoints(): NetworkResource<StoreCreditHistoryResponse> {
        // await suspends until the deferred call finishes, and a non-2xx status ends up in the
        // else branch.
        val response = shopyApiService.getMyPoints().await()
        if (response.isSuccessful) {
            // body() can be null even on success, and that null goes into the success resource.
            return NetworkResource.success(response.body())
        } else {
            val errorBody = response.errorBody()
            // If there is no error body, parseError receives null.
            return NetworkResource.error(MainErrorResponse.parseError(errorBody?.string()))
        }
    }

}
