/*
 * Holds a money amount, typed as a String rather than a number, together with its currency code.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class PresentmentMoney(
    @SerializedName("amount")
    var amount: String,
    @SerializedName("currency_code")
    var currencyCode: String
)
