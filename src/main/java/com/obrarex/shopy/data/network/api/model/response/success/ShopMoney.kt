/*
 * Holds a money value whose amount stays a string, paired with its currency code from the
 * snake-case currency_code key.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ShopMoney(
    @SerializedName("amount")
    var amount: String,
    @SerializedName("currency_code")
    var currencyCode: String
)
