package com.obrarex.shopy.data.network.api.model.response.success.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Contact of the shop for a shipment; either may be missing.
 */
data class ShopyData(
    var email: String?,
    @SerializedName("whatsapp")
    var whatsApp: String?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: email, then whatsApp.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Either contact may be null; writeString stores null and readString returns it, so a missing
     * contact survives the round trip. The order written must match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(whatsApp)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so ShipmentsStore and Android both find the factory under the required name.
     */
    companion object CREATOR : Parcelable.Creator<ShopyData> {
        override fun createFromParcel(parcel: Parcel): ShopyData {
            return ShopyData(parcel)
        }

        override fun newArray(size: Int): Array<ShopyData?> {
            return arrayOfNulls(size)
        }
    }
}
