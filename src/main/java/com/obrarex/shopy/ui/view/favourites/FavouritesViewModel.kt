package com.obrarex.shopy.ui.view.favourites

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.favourites.AddProductToFavoriteResponse
import com.obrarex.shopy.data.network.api.model.response.success.favourites.FavoritesResponse
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.data.repository.UserRepository

/**
 * The signed-in user's favourites: the list, and marking a product. Both repositories take the
 * user from the session and fail with an error when nobody is signed in.
 */
class FavouritesViewModel(
    private val userRepository: UserRepository,
    private val productRepository: ProductRepository
) : ViewModel() {

    /**
     * Fails with an error result, not an exception, when no user is signed in.
     */
    suspend fun fetchFavourites(): NetworkResource<FavoritesResponse> = userRepository.fetchFavourites()

    /**
     * The product is marked for the session user, so a signed-out user gets an error result.
     */
    suspend fun addProductToFavourite(productId: String): NetworkResource<AddProductToFavoriteResponse> =
        productRepository.addProductToFavourite(productId)
}
