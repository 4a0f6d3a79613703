/*
 * Gson wrapper for the list read from the "shippingRates" JSON key; the list reference can be
 * reassigned.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class AvailableShippingRates(
    @SerializedName("shippingRates")
    var shippingRates: List<ShippingRates>
)
