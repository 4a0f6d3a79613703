/*
 * Holds the sign-up fields email, name and password, each nullable, with explicit JSON names.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class SignUpBody(
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("password") val password: String?
)
