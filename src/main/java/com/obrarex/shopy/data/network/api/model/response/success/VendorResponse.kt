package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * One page of a collection: its image, if any, and the products with their filters and paging.
 */
data class VendorResponse(
    @SerializedName("image")
    val image: Image?,
    @SerializedName("products")
    val products: ProductVendor
)
