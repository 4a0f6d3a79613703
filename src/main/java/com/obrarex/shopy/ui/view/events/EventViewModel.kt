/*
 * Gives the event screens three suspend calls: listing events, loading one event's detail and
 * reserving an event. Each call forwards straight to EventRepository and returns its
 * NetworkResource unchanged. The ViewModel keeps no state of its own.
 */
package com.obrarex.shopy.ui.view.events

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.body.SearchEventQuery
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventReservationSuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated
import com.obrarex.shopy.data.repository.EventRepository

/**
 * The repository comes in through the constructor, so creating this ViewModel needs a factory that
 * supplies it.
 */
class EventViewModel(
    private val eventRepository: EventRepository
): ViewModel() {
    suspend fun getEvents(searchEventQuery: SearchEventQuery): NetworkResource<EventsResponsePaginated> = eventRepository.getEvents(searchEventQuery)

    suspend fun getEventDetail(id: String): NetworkResource<EventDetailResponse> = eventRepository.getEventDetail(id)

    suspend fun reserveEvent(body: EventReservationBody): NetworkResource<EventReservationSuccessResponse> = eventRepository.reserveEvent(body)
}
