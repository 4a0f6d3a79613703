package com.obrarex.shopy.data.network.api.model.response.success.cart

/**
 * State of a bill address; the keys match the property names.
 */
data class State(
    var id: Int,
    var name: String
)
