/*
 * Wraps one variant option, read from the variantOption key, so it can be passed wherever a
 * FiltersBody is expected.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class SizeFilter(
    @SerializedName("variantOption")
    val variantOption: VariantOption
) : FiltersBody()
