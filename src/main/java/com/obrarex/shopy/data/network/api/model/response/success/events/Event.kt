/*
 * Holds one event parsed by Gson from a JSON response; @SerializedName maps snake_case keys such
 * as date_format to camelCase properties, while unannotated fields match JSON keys by name.
 */
package com.obrarex.shopy.data.network.api.model.response.success.events

import com.google.gson.annotations.SerializedName

data class Event(
    var address: String,
    @SerializedName("date_format") var dateFormat: String,
    @SerializedName("display_start_date") var displayStartDate: String,
    @SerializedName("display_end_date") var displayEndDate: String,
    var id: Int,
    @SerializedName("image_url") var imageUrl: String,
    var informal: Boolean,
    @SerializedName("logo1_url") var logo1Url: String,
    @SerializedName("logo2_url") var logo2Url: String,
    var name: String,
)
