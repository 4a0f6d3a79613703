/*
 * A FiltersBody subtype whose only field, an AmountFilter, is serialized under the key price.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class PriceFilter(
    @SerializedName("price")
    val price: AmountFilter
) : FiltersBody()
