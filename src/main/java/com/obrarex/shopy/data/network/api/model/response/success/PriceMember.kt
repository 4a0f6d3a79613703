package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * The price a group member pays; amount is the server's string.
 */
data class PriceMember(
    @SerializedName("amount")
    var amount: String
)
