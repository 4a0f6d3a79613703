/*
 * Pairs the shop-money and presentment-money figures of one price, each read from its own nested
 * JSON object.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("shop_money")
    var shopMoney: ShopMoney,
    @SerializedName("presentment_money")
    var presentmentMoney: PresentmentMoney
)
