/*
 * Defines a Room row for the card_info table that Gson also fills from JSON and that can be passed
 * between components as a Parcelable. The Parcel constructor and writeToParcel must stay in step,
 * and CREATOR rebuilds each card through that constructor.
 */
package com.obrarex.shopy.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "card_info")
data class CardEntity(
    var name: String?,
    @SerializedName("display_number")var cardNumber: String?,
    @SerializedName("last_digits") var lastDigits: String?,
    @SerializedName("cc_type")var ccType: String?,
    var token: String?,
    @PrimaryKey var id: Int,
) : Parcelable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and it is never
     * parcelled, so it reads 0 after unparcelling.
     */
    var localId: Int = 0

    /**
     * Reads five strings then the int id, matching the write order exactly; swapping either side
     * silently moves values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(cardNumber)
        parcel.writeString(lastDigits)
        parcel.writeString(ccType)
        parcel.writeString(token)
        parcel.writeInt(id)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardEntity> {
        override fun createFromParcel(parcel: Parcel): CardEntity {
            return CardEntity(parcel)
        }

        override fun newArray(size: Int): Array<CardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
