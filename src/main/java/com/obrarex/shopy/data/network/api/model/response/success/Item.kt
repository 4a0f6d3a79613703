package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Product entry of a home section; only its id is needed to open the product.
 */
data class Item(
    @SerializedName("id")
    val id: Int
)
