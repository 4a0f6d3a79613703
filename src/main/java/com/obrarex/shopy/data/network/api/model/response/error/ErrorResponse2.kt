/*
 * Error body whose status_code comes in as a String, with a success value of any JSON type and a
 * successful flag.
 */
package com.obrarex.shopy.data.network.api.model.response.error

import com.google.gson.annotations.SerializedName

data class ErrorResponse2(
    var error: String,
    @SerializedName("status_code")
    var statusCode: String,
    var success: Any?,
    var successful: Boolean
): BaseErrorResponse
