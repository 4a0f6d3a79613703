package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Shipping method of an order; adminName is the stable key compared against ShipmentMethods, name
 * the text shown.
 */
@Parcelize
data class ShippingMethod(
    var id: Int,
    var name: String,
    @SerializedName("admin_name") var adminName: String
) : Parcelable
