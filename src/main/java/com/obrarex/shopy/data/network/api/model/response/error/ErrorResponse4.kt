/*
 * Error body that pairs a list of messages and a status string with the user record described by
 * Data.
 */
package com.obrarex.shopy.data.network.api.model.response.error

data class ErrorResponse4(
    var data: Data,
    var errors: List<String>,
    var status: String
): BaseErrorResponse
