/*
 * Holds the url and payload strings returned when a checkout is confirmed.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ConfirmCheckoutResponse(
    @SerializedName("url")
    var url: String,
    @SerializedName("payload")
    var payload: String
)
