/*
 * Holds the fields sent to confirm a checkout.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit idGroup because it defaults to null; idCardToken is nullable but must still be
 * passed.
 */
data class ConfirmCheckoutBody(
    @SerializedName("idCheckout")
    var idCheckout: String,
    @SerializedName("paymentMethod")
    var paymentMethod: String,
    @SerializedName("idGroup")
    var idGroup: String? = null,
    @SerializedName("idCardToken")
    var idCardToken: String?
)
