package com.obrarex.shopy.data.network.api.model.response.success.addresses

import com.google.gson.annotations.SerializedName

/**
 * Coordinates of a saved address.
 */
data class GIS(
    @SerializedName("lat")
    var lat: Double,
    @SerializedName("lng")
    var lng: Double
)
