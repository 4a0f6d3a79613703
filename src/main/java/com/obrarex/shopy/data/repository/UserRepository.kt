/*
 * Declares fetching favourites with no user argument, returning one network resource.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.favourites.FavoritesResponse

interface UserRepository {
    suspend fun fetchFavourites(): NetworkResource<FavoritesResponse>
}
