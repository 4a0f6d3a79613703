package com.obrarex.shopy.data.network.api.model.response.success.addresses

import com.google.gson.annotations.SerializedName

/**
 * One province an address can be in; code is what an address sends as province_code.
 */
data class Province(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
)
