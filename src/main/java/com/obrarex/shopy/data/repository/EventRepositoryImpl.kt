/*
 * Implements EventRepository by passing each call straight to EventNetworkDataSource and returning
 * its NetworkResource without mapping. Errors are neither caught nor rewritten here, so callers
 * see exactly the state the data source reports.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.body.SearchEventQuery
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventReservationSuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated
import com.obrarex.shopy.data.network.data_source.EventNetworkDataSource

class EventRepositoryImpl(private val eventNetworkDataSource: EventNetworkDataSource):EventRepository {

    override suspend fun getEvents(searchEventQuery: SearchEventQuery): NetworkResource<EventsResponsePaginated> {
       // The query object goes through unchanged, so any paging it describes is handled by the
       // data source.
       return eventNetworkDataSource.getEvents(searchEventQuery)

    }

    override suspend fun getEventDetail(id: String): NetworkResource<EventDetailResponse> {
       return eventNetworkDataSource.getEventDetail(id)
    }

    override suspend fun reserveEvent(body: EventReservationBody): NetworkResource<EventReservationSuccessResponse> {
       return eventNetworkDataSource.reserveEvent(body)
    }

}
