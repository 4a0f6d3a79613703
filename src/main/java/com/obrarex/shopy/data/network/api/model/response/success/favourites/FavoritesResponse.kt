/*
 * Carries favorite products and stores as two separate typed lists from one response.
 */
package com.obrarex.shopy.data.network.api.model.response.success.favourites

data class FavoritesResponse(
    var products: List<FavoriteProduct>,
    var stores: List<FavoriteStore>
)
