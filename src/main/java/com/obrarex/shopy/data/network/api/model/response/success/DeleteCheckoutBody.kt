/*
 * Pairs a checkout id with line item ids; Gson writes the lineItems property under the key
 * lineItemIds.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class DeleteCheckoutBody(
    @SerializedName("checkoutId") var checkoutId: String,
    @SerializedName("lineItemIds") var lineItems: List<String>
)
