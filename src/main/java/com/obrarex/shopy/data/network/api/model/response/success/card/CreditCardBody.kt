/*
 * Gson reads a response's card object, found under the annotated key, into valriVexCard.
 */
package com.obrarex.shopy.data.network.api.model.response.success.card

import com.google.gson.annotations.SerializedName

data class CreditCardBody(
    @SerializedName("green_pay_card")
    var valriVexCard: ValriVexCard

)
