/*
 * Gson model for one installment option, pairing a numeric month count and amount with their
 * display text.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * months has no SerializedName, so Gson matches its JSON key by the property name.
 */
data class Installment(
    var months: Int,
    @SerializedName("display_months")
    var displayMonths: String,
    @SerializedName("amount")
    var amount: Double,
    @SerializedName("display_amount")
    var displayAmount: String
)
