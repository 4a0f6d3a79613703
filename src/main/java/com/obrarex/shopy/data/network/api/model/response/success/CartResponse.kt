/*
 * Gson-mapped cart whose lines arrive as an EdgesList and whose attributes are a MutableList, so
 * callers can change that list in place.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class CartResponse(
    @SerializedName("id")
    var id: String,

    @SerializedName("checkoutUrl")
    var checkoutUrl: String,

    @SerializedName("lines")
    var lines: EdgesList,

    @SerializedName("cost")
    var cost: Cost,

    @SerializedName("attributes")
    var attributes: MutableList<AttributesValues>
)
