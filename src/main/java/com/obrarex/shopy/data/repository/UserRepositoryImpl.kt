/*
 * Fetches favourites for the session's current user by passing the user id, as a string, to the
 * network data source.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.network.api.model.response.success.favourites.FavoritesResponse
import com.obrarex.shopy.data.network.data_source.UserNetworkDataSource

class UserRepositoryImpl(
    private val sessionProvider: SessionProvider,
    private val userNetworkDataSource: UserNetworkDataSource
) : UserRepository {
    /**
     * No request is made when the session user or its id is null. Those cases, and a null result
     * from the data source, each return NetworkResource.error(null).
     */
    override suspend fun fetchFavourites(): NetworkResource<FavoritesResponse> {
        val user = sessionProvider.user
        return if (user != null) {
            val userID = user.userID
            if (userID != null) {
                userNetworkDataSource.fetchFavourites(
                    userID.toString()
                ) ?: return NetworkResource.error(
                    null
                )
            } else {
                NetworkResource.error(null)
            }
        } else {
            NetworkResource.error(null)
        }
    }
}
