/*
 * Fetches a page of stores or a single store from the API and turns each HTTP result into a
 * NetworkResource. An unsuccessful status becomes an error parsed from the error body, and a
 * successful one becomes a success with the body. Both methods catch any exception raised during
 * the call and return an error resource in its place, so such failures reach callers as values,
 * not thrown exceptions.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.StoresResponse
import com.google.android.gms.maps.model.LatLng

class StoreNetworkDataSourceImpl (
    private val shopyApiService: ShopyApiService
): StoreNetworkDataSource{

    override suspend fun getStoresByFromSection(
        query: String?,
        shipping_id: String?,
        taxonId: String?,
        favorites: Boolean,
        myLocation: LatLng?,
        currentPage: Int
    ): NetworkResource<StoresResponse> {

        try {
            // Favorites is sent as "true" or "false"; latitude and longitude are both null when
            // myLocation is null; the trailing 10 is the page size paired with currentPage.
            val response =       shopyApiService.getListStores(
                query, shipping_id, taxonId, favorites.toString(), myLocation?.latitude, myLocation?.longitude, currentPage, 10
            ).await()
            if (response.isSuccessful.not()){
                return NetworkResource.error(MainErrorResponse.parseError(response?.errorBody()?.string()))
            }

            return NetworkResource.success(response.body())
        }catch (ex:Exception){}

       // Any failure above ends in an error with an empty JSON body
       return NetworkResource.error(MainErrorResponse.parseError("{}"))
    }

    override suspend fun fetchStoreById(id: String?): NetworkResource<HomeFeedResponse> {
        try {
        // A null id is passed to the API call unchanged.
        val response =       shopyApiService.fetchStoreById(id).await()
        if (response.isSuccessful.not()){
            return NetworkResource.error(MainErrorResponse.parseError(response?.errorBody()?.string()))
        }

        return NetworkResource.success(response.body())}catch (ex:Exception){}
        // Reached only when the try block threw, because every path inside it returns.
        return NetworkResource.error(MainErrorResponse.parseError("{}"))
    }

}
