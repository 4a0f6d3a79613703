package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * The payment page to open for adding a card or retrying a payment.
 */
data class AddCardResponse(
    @SerializedName("url")
    val url: String
)
