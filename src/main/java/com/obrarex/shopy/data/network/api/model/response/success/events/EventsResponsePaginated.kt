/*
 * Wraps one page of events, with its page number, total_pages count and count, all parsed by Gson.
 */
package com.obrarex.shopy.data.network.api.model.response.success.events

import com.google.gson.annotations.SerializedName

data class EventsResponsePaginated(
    var count: Int,
    var events: List<Event>,
    var page: Int,
    var taxonomies: List<Taxonomy>,
    @SerializedName("total_pages") var totalPages: Int,
)
