/*
 * Gson model of a vendor's paged product list and its filters.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * The JSON key edges fills the mutable products list.
 */
data class ProductVendor(
    @SerializedName("filters")
    val filters: List<ProductFiltersVendor>,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo,
    @SerializedName("edges")
    var products: List<ProductRelationated>
)
