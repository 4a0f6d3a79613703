/*
 * Gson model of one promotion with an optional linked resource.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName use their own names as JSON keys.
 */
data class Promotion(
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    val name: String,
    val subtitle: String,
    @SerializedName("resource_id")
    val resourceId: Int?,
    @SerializedName("resource_type")
    val resourceType: String?
)
