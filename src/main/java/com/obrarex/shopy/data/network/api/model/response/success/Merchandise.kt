/*
 * Gson fills one merchandise entry from JSON, each field from the key of the same name, nesting a
 * product and a metafield.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Merchandise(
    @SerializedName("id")
    var id: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("product")
    var product: ProductRelationated,
    @SerializedName("metafield")
    var metafield: Metafield,
    @SerializedName("quantityAvailable")
    var quantityAvailable: Int
)
