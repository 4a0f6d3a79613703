package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One shipment of an order.
 */
@Parcelize
data class Shipment(
    var id: Int,
    var number: String,
    var state: String
) : Parcelable
