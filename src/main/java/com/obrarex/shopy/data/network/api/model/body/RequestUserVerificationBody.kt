/*
 * Pairs an email with a numeric code, sent as email and code.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class RequestUserVerificationBody(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: Int
)
