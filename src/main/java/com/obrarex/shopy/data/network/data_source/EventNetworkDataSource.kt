/*
 * Declares the suspend calls for event search, event detail and reservation.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.body.SearchEventQuery
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventReservationSuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated

/**
 * Event calls; failures come back as an error resource.
 */
interface EventNetworkDataSource {
    /**
     * Search criteria travel in one SearchEventQuery, and results come back as a paginated
     * response rather than a plain list.
     */
    suspend fun getEvents(searchEventQuery: SearchEventQuery): NetworkResource<EventsResponsePaginated>
    suspend fun getEventDetail(id: String): NetworkResource<EventDetailResponse>
    /**
     * The reservation sends a body and gets a dedicated success type back, not the event detail.
     */
    suspend fun reserveEvent(body: EventReservationBody): NetworkResource<EventReservationSuccessResponse>
}
