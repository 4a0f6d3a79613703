package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Image reference; src is the URL.
 */
data class Image(
    @SerializedName("src")
    var src: String
)
