/*
 * Wraps the event endpoints of ShopyApiService as suspend calls that await each deferred HTTP
 * response and turn it into a NetworkResource. A non-2xx status becomes an error that
 * MainErrorResponse.parseError builds from the raw error body text. A 2xx status becomes a success
 * that carries the parsed body. The three methods share no state and can be called in any order.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.EventReservationBody
import com.obrarex.shopy.data.network.api.model.body.SearchEventQuery
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventDetailResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventReservationSuccessResponse
import com.obrarex.shopy.data.network.api.model.response.success.events.EventsResponsePaginated

class EventNetworkDataSourceImpl constructor(
    private val shopyApiService: ShopyApiService
) : EventNetworkDataSource {

    override suspend fun getEvents(searchEventQuery: SearchEventQuery):
            NetworkResource<EventsResponsePaginated> {
        // Search filters go out as query-string parameters in the bracketed q[...] key form, so a
        // name filter of "jazz" with taxon id "3" is sent as q[name_cont]=jazz and
        // q[taxons_id_eq]=3.
        val query = mutableMapOf<String, String>()
        searchEventQuery.q.let { q ->
            query["q[name_cont]"] = q.nameCont
            query["q[taxons_id_eq]"] = q.taxonsIdEq
        }
        shopyApiService.getEvents(query).let {
            val response = it.await()
            // The failure path returns early, and errorBody() can be null, so parseError may
            // receive null instead of text.
            if (!response.isSuccessful) {
                return NetworkResource.error(
                    MainErrorResponse.parseError(
                        response.errorBody()?.string()
                    )
                )
            }

            // body() can be null when a 2xx reply has no content, and that null goes into the
            // success result unchanged.
            return NetworkResource.success(response.body())
        }
    }

    override suspend fun getEventDetail(id: String): NetworkResource<EventDetailResponse> {
        shopyApiService.getEvent(id).let {
            val response = it.await()
            if (!response.isSuccessful) {
                return NetworkResource.error(
                    MainErrorResponse.parseError(
                        response.errorBody()?.string()
                    )
                )
            }

            return NetworkResource.success(response.body())
        }
    }

    override suspend fun reserveEvent(body: EventReservationBody):
            NetworkResource<EventReservationSuccessResponse> {
        shopyApiService.reserveEvent(body).let {
            val response = it.await()
            if (!response.isSuccessful) {
                return NetworkResource.error(
                    MainErrorResponse.parseError(
                        response.errorBody()?.string()
                    )
                )
            }

            return NetworkResource.success(response.body())
        }
    }
}
