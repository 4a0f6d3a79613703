/*
 * Gson fills one line item from JSON, each field from the key of the same name.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class LineItemsBody(
    @SerializedName("id")
    var id: String,
    @SerializedName("variantId")
    var variantId: String,
    @SerializedName("quantity")
    var quantity: Int
)
