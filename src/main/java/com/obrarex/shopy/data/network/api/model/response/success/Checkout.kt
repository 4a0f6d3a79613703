/*
 * Gson model of a checkout: its id, a web URL, four ShopMoney amounts, available shipping rates,
 * line items and custom attributes.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Checkout(
    @SerializedName("id")
    var id: String,

    @SerializedName("webUrl")
    var webUrl: String,

    @SerializedName("lineItemsSubtotalPrice")
    var lineItemsSubtotalPrice: ShopMoney,

    @SerializedName("totalPrice")
    var totalPrice: ShopMoney,

    @SerializedName("subtotalPrice")
    var subtotalPrice: ShopMoney,

    @SerializedName("paymentDue")
    var paymentDue: ShopMoney,

    @SerializedName("availableShippingRates")
    var availableShippingRates: AvailableShippingRates,

    @SerializedName("lineItems")
    var lineItems: EdgesList,

    @SerializedName("customAttributes")
    var customAttributes: List<AttributesValues>
)
