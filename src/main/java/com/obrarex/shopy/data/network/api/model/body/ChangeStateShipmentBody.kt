/*
 * Wraps a single state string, whose JSON key is state.
 */
package com.obrarex.shopy.data.network.api.model.body

data class ChangeStateShipmentBody(
	val state: String
)
