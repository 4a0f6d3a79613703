/*
 * Pairs idDirection with idCheckout, two strings that Gson maps under identical key names.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ShippingCheckoutBody(
    @SerializedName("idDirection")
    var idDirection: String,
    @SerializedName("idCheckout")
    var idCheckout: String
)
