/*
 * Holds one saved card as Gson reads it from a response; annotated fields take snake_case JSON
 * keys, and the rest must match their property names exactly.
 */
package com.obrarex.shopy.data.network.api.model.response.success.card

import com.google.gson.annotations.SerializedName

data class ValriVexCard(
    @SerializedName("cc_type")
    var ccType: String,
    @SerializedName("last_digits")
    var lastDigits: String,
    var name: String,
    var token: String,
    @SerializedName("user_id")
    var userId: String,
    var ld: String,
    var lk: String
)
