package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Option name and value of a color or size filter; Serializable like the filters that hold it.
 */
data class VariantOption(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String
) : Serializable
