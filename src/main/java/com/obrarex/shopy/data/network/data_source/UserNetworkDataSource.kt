/*
 * Declares the contract for fetching a user's favourites by user id as a NetworkResource.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.favourites.FavoritesResponse

interface UserNetworkDataSource{
    suspend fun fetchFavourites(userID: String): NetworkResource<FavoritesResponse>
}
