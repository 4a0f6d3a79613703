/*
 * Wraps a rating inside an order object, which gives the JSON keys order.qualification_int and
 * order.qualification_text.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class RateBody(
    val order: Order
) {
    data class Order(
        @SerializedName("qualification_int") val qualificationInt: Int,
        @SerializedName("qualification_text") val qualificationText: String
    )
}
