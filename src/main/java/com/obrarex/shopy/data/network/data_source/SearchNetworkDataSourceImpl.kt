/*
 * Runs a name search by wrapping the name in a SearchBody, awaiting the API call and mapping the
 * HTTP outcome to a NetworkResource error or success with the body.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.SearchBody
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse

class SearchNetworkDataSourceImpl (private val shopyApiService: ShopyApiService) : SearchNetworkDataSource{

    override suspend fun searchByName(name: String): NetworkResource<List<SearchResponse>> {
        val response = shopyApiService.searchByName(SearchBody(name)).await()
        if (response.isSuccessful.not()){
            // The error body is read as a string, or null when there is none, before parsing.
            return NetworkResource.error(MainErrorResponse.parseError(response?.errorBody()?.string()))
        }

        // The body may be null even on success.
        return NetworkResource.success(response.body())
    }
}
