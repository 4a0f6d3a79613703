/*
 * Gson target for a reservation reply, carrying only its success flag.
 */
package com.obrarex.shopy.data.network.api.model.response.success.events

data class EventReservationSuccessResponse(
    var success: Boolean
)
