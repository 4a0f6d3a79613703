/*
 * Gson model pairing a checkout id with a list of LineItemsBody entries.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class CheckoutBody(
    @SerializedName("checkoutId")
    var checkoutId: String,

    @SerializedName("lineItems")
    var lineItems: List<LineItemsBody>,
)
