/*
 * Turns a raw error body into a status code and a message by reading it in the ErrorResponse1
 * shape. It falls back to status 0 and a generic message when the body is null, empty or malformed
 * JSON.
 */
package com.obrarex.shopy.data.network.api.model.response.error

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class MainErrorResponse(val statusCode: Int, val message: String): BaseErrorResponse {

    companion object {
        /**
         * Never returns null. For example, {"error":"Not found","status":404} gives 404 and "Not
         * found", while {"foo":1} parses to defaults and gives 0 and an empty message rather than
         * the fallback.
         */
        fun parseError(errorBody: String?): MainErrorResponse {
            var statusCode = 0
            var message = "Algo ha salido mal"
            try {
                // A "status" value that is not an integer, such as "abc", also raises
                // JsonSyntaxException, so the defaults stay in place.
                val error: ErrorResponse1? = Gson().fromJson(errorBody, ErrorResponse1::class.java)
                // Gson yields null for a null or empty body; keep the defaults then
                if (error != null) {
                    statusCode = error.status
                    message = error.error
                }
            } catch (ex: JsonSyntaxException) {
                //do nothing
            }
            return MainErrorResponse(
                statusCode,
                message
            )
        }
    }
}
