/*
 * Declares three event calls: a paginated search driven by a SearchEventQuery, a detail lookup by
 * id, and a reservation sent as an EventReservationBody. Each is a suspend function that returns a
 * NetworkResource.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.body.SearchEventQuery
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventReservationSuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated

interface EventRepository {

    suspend fun getEvents(searchEventQuery: SearchEventQuery): NetworkResource<EventsResponsePaginated>
    suspend fun getEventDetail(id: String): NetworkResource<EventDetailResponse>
    suspend fun reserveEvent(body: EventReservationBody): NetworkResource<EventReservationSuccessResponse>


}
