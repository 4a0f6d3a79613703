/*
 * Holds one shipment tracking result: the shipment's status, number, date, origin address and
 * service, plus its list of status entries.
 */
package com.obrarex.shopy.data.network.api.model.response.success.tracking

import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus

class TrackingResponse(
    val status: String,
    val shipmentNumber: String,
    val date : String,
    val addressOrigin: String,
    val service: String,
    val statuses: List<CCRStatus>
)
