/*
 * Pairs the per-unit amount with the subtotal, each given as ShopMoney.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Cost(
    @SerializedName("amountPerQuantity")
    var amountPerQuantity: ShopMoney,
    @SerializedName("subtotalAmount")
    var subtotalAmount: ShopMoney
)
