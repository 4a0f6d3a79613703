/*
 * Error body for event reservations with a list of messages and a success flag. It does not
 * implement BaseErrorResponse.
 */
package com.obrarex.shopy.data.network.api.model.response.error

data class EventReservationErrorResponse(
        var errors: List<String>,
        var success: Boolean)
