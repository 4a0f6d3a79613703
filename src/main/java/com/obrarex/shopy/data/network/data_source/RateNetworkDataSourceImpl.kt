/*
 * Sends an order rating to the API and maps the HTTP result to a NetworkResource: an error parsed
 * from the error body when the status is unsuccessful, otherwise a success with the body.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.RateBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse

class RateNetworkDataSourceImpl (
    private val shopyApiService: ShopyApiService
): RateNetworkDataSource{

    override suspend fun rateService(orderNumber: String, rateBody: RateBody): NetworkResource<Any> {
        // Nothing is caught here, so an exception thrown while awaiting the call reaches the
        // caller and does not become an error resource.
        val response = shopyApiService.rateService(orderNumber,rateBody).await()
        if (!response.isSuccessful){
            return NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        }
        return  NetworkResource.success(response.body())

    }
}
