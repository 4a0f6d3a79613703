/*
 * Nests the tracking string inside a shipment object, so the serialized shape is
 * shipment.tracking.
 */
package com.obrarex.shopy.data.network.api.model.body

class EditTrackingOrderBody(
	val shipment: ShipmentObj
) {
	data class ShipmentObj(
		val tracking: String
	)
}
