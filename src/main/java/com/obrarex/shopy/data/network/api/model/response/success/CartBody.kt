/*
 * Gson-mapped cart line input: a merchandise id and an integer quantity, both reassignable.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class CartBody(
    @SerializedName("merchandiseId")
    var merchandiseId: String,

    @SerializedName("quantity")
    var quantity: Int
)
