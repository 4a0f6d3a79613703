/*
 * Error body with a list of messages and a type string, whose JSON keys match the property names.
 */
package com.obrarex.shopy.data.network.api.model.response.error

data class ErrorResponse3(
    var errors: List<String>,
    var type: String
): BaseErrorResponse
