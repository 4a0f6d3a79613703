/*
 * Supplies one concrete FiltersBody subtype.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single variantOption read from the same-named JSON key.
 */
data class ColorFilter(
    @SerializedName("variantOption")
    val variantOption: VariantOption
) : FiltersBody()
