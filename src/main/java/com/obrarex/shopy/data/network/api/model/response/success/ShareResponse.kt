/*
 * Gson fills shortLink from the shortLink key of the JSON.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ShareResponse(
    @SerializedName("shortLink")
    val shortLink: String
)
