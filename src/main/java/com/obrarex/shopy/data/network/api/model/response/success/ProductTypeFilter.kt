/*
 * Filter body carrying one product type, usable wherever a FiltersBody is expected.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ProductTypeFilter(
    @SerializedName("productType")
    val productType: String,
) : FiltersBody()
