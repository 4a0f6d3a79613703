/*
 * Holds a user's profile fields, all of them nullable; identityNumber is a Long and the rest are
 * strings, each with an explicit JSON name.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class UserBody(
    @SerializedName("photo") val photo: String?,
    @SerializedName("lastnames") val lastnames: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("identityNumber") val identityNumber: Long?,
    @SerializedName("name") val name: String?
)
