/*
 * Carries a share path plus a social title, description and image link, and Gson maps each one
 * under a key equal to its property name.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ShareBody(
    @SerializedName("path") val path: String,
    @SerializedName("socialTitle") val socialTitle: String,
    @SerializedName("socialDescription") val socialDescription: String,
    @SerializedName("socialImageLink") val socialImageLink: String
)
