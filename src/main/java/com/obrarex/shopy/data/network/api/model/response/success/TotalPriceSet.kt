/*
 * Wraps a single ShopMoney value, read from the camel-case shopMoney key.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class TotalPriceSet(
    @SerializedName("shopMoney")
    var shopMoney: ShopMoney
)
