/*
 * Gson response model that is also Parcelable by hand: writeToParcel writes the six fields in
 * declaration order, the Parcel constructor reads them back in that same order, and CREATOR
 * delegates to that constructor.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PickerResponse(
    var customer: Boolean,
    @SerializedName("document_id")
    var documentId: String,
    var id: Int,
    var name: String,
    @SerializedName("order_id")
    var orderId: Int,
    @SerializedName("phone_number")
    var phoneNumber: String
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one, and the !! calls throw if a string slot holds
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, with true written as 1, and the constructor treats any
        // nonzero value as true.
        parcel.writeInt(if (customer) 1 else 0)
        parcel.writeString(documentId)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(orderId)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickerResponse> {
        override fun createFromParcel(parcel: Parcel): PickerResponse {
            return PickerResponse(parcel)
        }

        override fun newArray(size: Int): Array<PickerResponse?> {
            return arrayOfNulls(size)
        }
    }
}
