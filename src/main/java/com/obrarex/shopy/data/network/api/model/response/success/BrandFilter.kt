/*
 * FiltersBody subtype carrying one vendor string, read from key "productVendor".
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class BrandFilter(
    @SerializedName("productVendor")
    val productVendor: String
): FiltersBody()
