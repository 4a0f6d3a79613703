/*
 * Holds the message and success flag returned after adding a favorite.
 */
package com.obrarex.shopy.data.network.api.model.response.success.favourites

data class AddProductToFavoriteResponse(
    var message: String,
    var success: Boolean
)
