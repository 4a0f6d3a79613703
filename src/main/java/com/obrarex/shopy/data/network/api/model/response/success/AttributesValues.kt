package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Custom attribute of a cart, checkout or order, such as the order type.
 */
data class AttributesValues(
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: String
)
