/*
 * Holds client browser details that Gson maps from snake_case JSON keys onto camelCase properties.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, so browser height and width arrive as text, not numbers.
 */
data class ClientDetails(
    @SerializedName("accept_language")
    var acceptLanguage: String,
    @SerializedName("browser_height")
    var browserHeight: String,
    @SerializedName("browser_ip")
    var browserIp: String,
    @SerializedName("browser_width")
    var browserWidth: String,
    @SerializedName("session_hash")
    var sessionHash: String,
    @SerializedName("user_agent")
    var userAgent: String
)
