/*
 * Holds one shipment method as Gson parses it from a JSON API response, with its carrier, tracking
 * link and delivery details.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * deliveredOn is the only nullable property, so delivered_on may be absent or null; the carrier
 * annotation names the same key as the property.
 */
data class ShipmentMethod(
    var id: Int,
    var name: String,
    @SerializedName("tracking_url")
    var trackingUrl: String,
    @SerializedName("admin_name")
    var adminName: String,
    @SerializedName("carrier")
    var carrier: String,
    @SerializedName("delivery_duration")
    var deliveryDuration: String,
    @SerializedName("delivered_on")
    var deliveredOn: String?
)
