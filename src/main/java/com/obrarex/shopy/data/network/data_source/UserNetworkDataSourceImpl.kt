/*
 * Fetches a user's favourites from the API and returns a NetworkResource chosen by the HTTP
 * status: a success with the possibly null body, or an error parsed from the error body.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.favourites.FavoritesResponse

class UserNetworkDataSourceImpl (
    private val shopyApiService: ShopyApiService
) : UserNetworkDataSource {
    override suspend fun fetchFavourites(userID: String): NetworkResource<FavoritesResponse> {
        // Exceptions while awaiting are not caught and reach the caller.
        val response = shopyApiService.getFavourites(userID).await()

        return if (response.isSuccessful){
            NetworkResource.success(response.body())
        }else{
            NetworkResource.error(MainErrorResponse.parseError(response?.errorBody()?.string()))
        }
    }


}
