/*
 * One tax line, mapped from snake-case keys: the price as a string, its price set, a numeric rate
 * and a title.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class TaxLines(
    @SerializedName("channel_liable")
    var channelLiable: Boolean,
    @SerializedName("price")
    var price: String,
    @SerializedName("price_set")
    var priceSet: Price,
    @SerializedName("rate")
    var rate: Double,
    @SerializedName("title")
    var title: String
)
