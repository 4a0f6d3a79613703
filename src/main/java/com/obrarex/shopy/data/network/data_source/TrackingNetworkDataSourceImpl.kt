/*
 * Looks up a tracking code through the API and maps the HTTP outcome to a NetworkResource: an
 * error parsed from the error body on failure, or a success with the status list.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus

class TrackingNetworkDataSourceImpl (private val shopyApiService: ShopyApiService
): TrackingNetworkDataSource {

    override suspend fun getData(tracking: String): NetworkResource<List<CCRStatus>> {
        // Exceptions while awaiting are not caught here and reach the caller.
        val response = shopyApiService.trackPackage(tracking).await()

        if (!response.isSuccessful){
            return NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        }
        // A null body is returned as success, so the data may be null.
        return NetworkResource.success(response.body())
    }
}
