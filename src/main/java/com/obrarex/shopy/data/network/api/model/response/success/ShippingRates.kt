/*
 * A titled rate whose price is a nested ShopMoney object in the JSON.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ShippingRates(
    @SerializedName("price")
    var price: ShopMoney,

    @SerializedName("title")
    var title: String
)
