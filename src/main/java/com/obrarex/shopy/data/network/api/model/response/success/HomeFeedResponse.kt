package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the home view and of a store page; everything the feed shows sits in data.
 */
data class HomeFeedResponse(
    @SerializedName("data")
    val data: Data
)
