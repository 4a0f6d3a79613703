package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * The price a group member pays; amount, baseAmount, shipment and total are the server's strings.
 */
data class PriceMember(
    @SerializedName("amount")
    var amount: String,
    @SerializedName("baseAmount")
    var baseAmount: String,
    @SerializedName("discountOrder")
    var discountOrder: Double,
    @SerializedName("shipment")
    var shipment: String,
    @SerializedName("total")
    var total: String
)
