package com.obrarex.shopy.data.network.api.model.response.success.cart

import android.os.Parcel
import android.os.Parcelable

/**
 * Option value of a cart variant; presentation is the text shown, e.g. the seat of an event.
 */
data class OptionValue(
    var presentation: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The only field written, so createFromParcel must read exactly one string back.
        parcel.writeString(presentation)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Variant and Android both find the factory under the required name.
     */
    companion object CREATOR : Parcelable.Creator<OptionValue> {
        override fun createFromParcel(parcel: Parcel): OptionValue {
            // readString() returns null only if null was written, and presentation is non-null, so
            // the !! holds for parcels this class wrote.
            return OptionValue(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OptionValue?> {
            return arrayOfNulls(size)
        }
    }
}
