/*
 * Describes one favorite product as Gson deserializes it, mapping the snake_case keys image_url
 * and store_logo_url onto camelCase fields.
 */
package com.obrarex.shopy.data.network.api.model.response.success.favourites

import com.google.gson.annotations.SerializedName

/**
 * Because it implements FavoriteItem, a product can be held wherever a FavoriteItem is expected.
 */
data class FavoriteProduct(
    var description: String,
    var id: Int,
    @SerializedName("image_url")
    var imageUrl: String,
    var link: String,
    var name: String,
    var price: String,
    @SerializedName("store_logo_url")
    var storeLogoUrl: String
) : FavoriteItem
