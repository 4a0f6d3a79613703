/*
 * Gson-mapped card record linking an id to a userId and a card number string; all fields are
 * mutable.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class  CardResponse(
    @SerializedName("id")
    var id: String,

    @SerializedName("userId")
    var userId: String,

    @SerializedName("numberCard")
    var numberCard: String
)
