/*
 * Gson writes this request body as JSON that nests the email, phone and product id under one
 * "reservation" key; the product id goes out under the key product_id.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class EventReservationBody(
    var reservation: Reservation,
) {
    data class Reservation(
        var email:String,
        var phone:String,
        @SerializedName("product_id")
        var productId:String,
    )
}
