/*
 * Store-listing request body; SerializedName maps its properties to the keys q, shipping_id and
 * taxon_id.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class ListStoreBody(
    @SerializedName("q") var query: String,
    @SerializedName("shipping_id") var shippingId: String,
    @SerializedName("taxon_id") var taxonId: String
)
