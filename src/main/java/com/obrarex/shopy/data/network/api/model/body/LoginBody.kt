/*
 * Login request body; email and phone default to null, so callers can pass just one with the
 * password.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class LoginBody(
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String?,
    @SerializedName("phone") val phone: String? = null
)
