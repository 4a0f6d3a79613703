/*
 * Shipment tracking details, holding the carrier company and the tracking number, both kept as
 * strings.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class TrackingInfo(
    @SerializedName("company")
    var company: String,
    @SerializedName("number")
    var number: String
)
