/*
 * Describes one favorite store as Gson deserializes it; only logoUrl needs an explicit JSON name.
 */
package com.obrarex.shopy.data.network.api.model.response.success.favourites

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are typed as strings, not numbers.
 */
data class FavoriteStore(
    var id: Int,
    var latitude: String,
    var link: String,
    var location: String,
    @SerializedName("logo_url")
    var logoUrl: String,
    var longitude: String,
    var name: String
) : FavoriteItem
