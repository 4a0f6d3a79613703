/*
 * Wrapper that Gson fills from a JSON object's checkout key.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("checkout")
    var checkout: Checkout
)
