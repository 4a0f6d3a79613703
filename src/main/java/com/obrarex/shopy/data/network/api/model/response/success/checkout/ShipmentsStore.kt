/*
 * Gson model of one shipment, with its order, line items and shopyData, that can be written to an
 * Android Parcel and rebuilt from it. writeToParcel writes the scalar fields, then hands the
 * nested order, each line item and shopyData to their own writeToParcel, then writes the two
 * nullable strings. The Parcel constructor reads everything back in exactly that order through the
 * matching creators, so reordering or adding a field on one side shifts every later read.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcel
import android.os.Parcelable

import com.obrarex.shopy.data.network.api.model.response.success.cart.LineItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ShipmentsStore(
    var id: Int,
    var tracking: String,
    @SerializedName("tracking_url")
    var trackingUrl: String,
    var number: String,
    var cost: String,
    var order: CurrentOrdersResponse,
    @SerializedName("line_items")
    var lineItems: MutableList<LineItem> = mutableListOf(),
    @SerializedName("shopy_data")
    var shopyData: ShopyData,
    @SerializedName("tracking_pdf_url")
    var urlGuide: String?,
    @SerializedName("shipment_total")
    var shipmentTotal: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // CurrentOrdersResponse is @Parcelize, whose CREATOR Kotlin code cannot name directly.
        parcelableCreator<CurrentOrdersResponse>().createFromParcel(parcel),
        parcel.run {
                val list = mutableListOf<LineItem>()
                // This count prefix comes from writeToParcel: a count of 0 gives an empty list,
                // and a count of 3 reads three items in order.
                val size = readInt()
                for (i in 0 until size) {
                    val item = LineItem.CREATOR.createFromParcel(parcel)
                    // Index i always equals the list's current size here, so this appends.
                    list.add(i, item)
                }
                list
            },
        ShopyData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(tracking)
        parcel.writeString(trackingUrl)
        parcel.writeString(number)
        parcel.writeString(cost)
        // Nested objects are written inline without a type marker, so the constructor must call
        // their creators directly in this same position.
        order.writeToParcel(parcel, flags)
        parcel.run {
            writeInt(lineItems.size)
            lineItems.forEach {
                it.writeToParcel(this, flags)
            }
        }
        shopyData.writeToParcel(parcel, flags)
        // These two may be null, and they are read back without !!, unlike the earlier strings.
        parcel.writeString(urlGuide)
        parcel.writeString(shipmentTotal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShipmentsStore> {
        override fun createFromParcel(parcel: Parcel): ShipmentsStore {
            return ShipmentsStore(parcel)
        }

        override fun newArray(size: Int): Array<ShipmentsStore?> {
            return arrayOfNulls(size)
        }
    }

}
