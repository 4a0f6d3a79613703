/*
 * Models a saved address as a Room row in direction_info, a Gson-mapped object and a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a constructor property means changing both together. Properties without
 * SerializedName, such as iso and canton, map by their own names.
 */
package com.obrarex.shopy.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "direction_info")
data class AddressEntity(
        @SerializedName("first_name")
        var firstName: String,
        @SerializedName("last_name")
        var lastName: String,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("address1")
        var address1: String? = null,
        @SerializedName("address2")
        var address2: String? = null,
        @SerializedName("lat")
        var latitude: Double,
        @SerializedName("lng")
        var longitude: Double,
        @SerializedName("zipcode")
        var zipCode: String? = null,
        @SerializedName("province_code")
        var provinceCode: String? = null,
        @SerializedName("city")
        var city: String?,
        @SerializedName("country_name")
        val country: String? = null,
        @SerializedName("state_name")
        var state:String?=null,
        val iso: String? = null,
        @SerializedName("province")
        var province: String? = null,
        var canton: String? = null,
        @SerializedName("default")
        var isDefault: Boolean? = null,
        @SerializedName("phone")
        var phone: String? = null,
        @SerializedName("country_code")
        val countryCode: String? = null
) : Parcelable {
    /**
     * The id is null until Room inserts the row. With autoGenerate, a null id gives each insert a
     * new key, while a set id lets REPLACE overwrite that row. Body properties like this are left
     * out of equals, hashCode, copy and the parcel, so after unparceling id is null and addressId
     * is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var addressId: Int = 0

    /**
     * The two !! reads rely on writeToParcel storing non-null strings, which holds because
     * firstName and lastName are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a presence flag precedes the value of the nullable Boolean
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(zipCode)
        parcel.writeString(provinceCode)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(iso)
        parcel.writeString(province)
        parcel.writeString(canton)
        val isDefault = isDefault
        // The nullable Boolean is written as a presence flag followed by its value: null writes 0,
        // true writes 1 then 1, and false writes 1 then 0.
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        parcel.writeString(phone)
        parcel.writeString(countryCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android Parcelable mechanism finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<AddressEntity> {
        override fun createFromParcel(parcel: Parcel): AddressEntity {
            return AddressEntity(parcel)
        }

        override fun newArray(size: Int): Array<AddressEntity?> {
            return arrayOfNulls(size)
        }
    }


}
