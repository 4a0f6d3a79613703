package com.obrarex.shopy.data.network.api.model.response.success.events

/**
 * Event category; the list shows name and filters by id.
 */
data class Taxonomy(
    var id: Int,
    var name: String
)
