/*
 * Error body with an error text and an integer status, read by MainErrorResponse.parseError. Every
 * parameter has a default, so a no-argument constructor exists and any key missing from the JSON
 * keeps "" or 0.
 */
package com.obrarex.shopy.data.network.api.model.response.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse1
(
    @SerializedName("error")
    val error: String = "",

    @SerializedName("status")
    val status: Int = 0
): BaseErrorResponse
