/*
 * Holds one cart line item as parsed from JSON, with Gson mapping the snake_case keys, and moves
 * it between Android components through hand-written Parcelable code. writeToParcel writes every
 * field in a fixed order, and Creator.createFromParcel reads them back in exactly that order.
 * Adding, removing or reordering a field therefore needs the same change on both sides, or every
 * later read is misaligned. Variant and each Addon are written inline through their own parcel
 * code. The two nullable lists use a presence flag, then a count, then the elements.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class LineItem(
        @SerializedName("display_amount") var displayAmount: String,
        @SerializedName("display_total") var displayTotal: String,
        var amount: Double,
        var id: Int,
        var price: Double,
        var quantity: Int,
        @SerializedName("single_display_amount") var singleDisplayAmount: String,
        var total: Double,
        var variant: Variant,
        @SerializedName("variant_id") var variantId: Int,
        @SerializedName("is_event") var isEvent: Boolean,
        @SerializedName("expired_seats") var expiredSeats: Boolean,
        @SerializedName("image_qr") var imageQr: String?,
        @SerializedName("logo1_url") var logo1Url: String?,
        @SerializedName("logo2_url") var logo2Url: String?,
        @SerializedName("display_start_date") var displayStartDate: String,
        @SerializedName("display_end_date") var displayEndDate: String,
        @SerializedName("deleted_at") var deletedAt: String?,
        var place: String?,
        var description: String?,
        var address: String?,
        var seats: MutableList<Int>?,
        var addons: MutableList<Addon>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(displayAmount)
            writeString(displayTotal)
            writeDouble(amount)
            writeInt(id)
            writeDouble(price)
            writeInt(quantity)
            writeString(singleDisplayAmount)
            writeDouble(total)
            // The variant is written inline rather than through writeParcelable, so no class name
            // goes into the parcel. That is why the reader calls Variant.CREATOR directly at the
            // same position.
            variant.writeToParcel(this, flags)
            writeInt(variantId)
            // Booleans are stored as 1 or 0. The reader treats any non-zero int as true.
            writeInt(if (isEvent) 1 else 0)
            writeInt(if (expiredSeats) 1 else 0)
            writeString(imageQr)
            writeString(logo1Url)
            writeString(logo2Url)
            writeString(displayStartDate)
            writeString(displayEndDate)
            writeString(deletedAt)
            writeString(place)
            writeString(description)
            writeString(address)
            // For example, seats [12, 13] writes 1, 2, 12, 13, while null writes only 0. An empty
            // list writes 1, 0 and reads back as an empty list, not null.
            if(seats == null){
                writeInt(0)
            }else{
                writeInt(1)
                seats!!.size.also { n ->
                    // we need to write how many items to read
                    writeInt(n)
                    for (i in 0 until n) {
                        writeInt(seats!![i])
                    }
                }
            }

            if(addons == null){
                writeInt(0)
            }else{
                writeInt(1)
                addons!!.size.also { n ->
                    // we need to write how many items to read
                    writeInt(n)
                    for (i in 0 until n) {
                        // Each addon writes its own fields inline with no type header. The reader
                        // must therefore consume exactly the same bytes per element.
                        addons!![i].writeToParcel(this, flags)
                    }
                }
            }


        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LineItem> {
        /**
         * Reads mirror the write order one for one. The !! on non-null String fields throws
         * NullPointerException if the parcel holds null at that slot.
         */
        override fun createFromParcel(parcel: Parcel): LineItem {
            return LineItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    Variant.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    // if the next int is 0 read null, else read the list
                    // with its size given by the following readInt
                    if(parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                        // The count is read only after a non-zero flag, matching the writer, which
                        // emits a count only for non-null lists.
                        val n = parcel.readInt()
                        for(i in 0 until n){
                            add(parcel.readInt())
                        }
                    },
                    if(parcel.readInt() == 0) null else mutableListOf<Addon>().apply {
                        val n = parcel.readInt()
                        for(i in 0 until n){
                            // parcelableCreator looks up Addon's creator, which has to read
                            // exactly what Addon.writeToParcel wrote.
                            add(parcelableCreator<Addon>().createFromParcel(parcel))
                        }
                    }
            )
        }

        /**
         * Returns an array of the requested size with every slot null. Android fills it when it
         * unparcels arrays of line items.
         */
        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineItem> = Creator()
    }
}
