/*
 * Carries the orderUi string list read by Gson.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ConfigOrder(
    @SerializedName("orderUi")
    val orderUi: List<String>
)
