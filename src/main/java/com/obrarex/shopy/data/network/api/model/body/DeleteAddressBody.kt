/*
 * Carries one address id, and the snake_case property name doubles as the JSON key.
 */
package com.obrarex.shopy.data.network.api.model.body

data class DeleteAddressBody(
    val address_id: Long
)
