package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * value is a JSON string read as ProductMetafieldValue.
 */
data class ProductMetafield(
    @SerializedName("value")
    val value: String
)
