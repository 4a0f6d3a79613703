package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * One filter offered for a collection; id names it (product type, vendor, price) and each value's
 * input is the JSON to send back.
 */
data class ProductFiltersVendor(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("values")
    val values: List<ValuesFilters>
)
