/*
 * Gson maps token, device and the nullable olderToken to JSON keys of the same names.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class UpdateTokenBody(
    @SerializedName("token")
    val token: String,
    @SerializedName("device")
    val device: String,
    @SerializedName("olderToken")
    val olderToken: String?
)
