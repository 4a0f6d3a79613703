/*
 * Holds one image record from a cart response, which Gson fills from JSON through the snake_case
 * key names, and lets it pass between Android components as a Parcelable. writeToParcel flattens
 * all fourteen fields in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two lists must change together.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName (id, position, type) are matched to JSON keys by their own
 * property names.
 */
data class Image(

    @SerializedName("attachment_content_type")
    var attachmentContentType: String,

    @SerializedName("attachment_file_name")
    var attachmentFileName: String,

    @SerializedName("attachment_height")
    var attachmentHeight: Int,

    @SerializedName("attachment_updated_at")
    var attachmentUpdatedAt: String,

    @SerializedName("attachment_width")
    var attachmentWidth: Int,

    var id: Int,

    @SerializedName("large_url")
    var largeUrl: String,

    @SerializedName("mini_url")
    var miniUrl: String,

    var position: Int,

    @SerializedName("product_url")
    var productUrl: String,

    @SerializedName("small_url")
    var smallUrl: String,

    var type: String,

    @SerializedName("viewable_id")
    var viewableId: Int,

    @SerializedName("viewable_type")
    var viewableType: String

) : Parcelable {

    /**
     * Values are written in constructor order. Reading any one of them out of place would shift
     * every later value, for example giving an int slot the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(attachmentContentType)
            writeString(attachmentFileName)
            writeInt(attachmentHeight)
            writeString(attachmentUpdatedAt)
            writeInt(attachmentWidth)
            writeInt(id)
            writeString(largeUrl)
            writeString(miniUrl)
            writeInt(position)
            writeString(productUrl)
            writeString(smallUrl)
            writeString(type)
            writeInt(viewableId)
            writeString(viewableType)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Each readString result is forced with !!, so a null written for any string field
            // throws a NullPointerException here.
            return Image(
                attachmentContentType = parcel.readString()!!,
                attachmentFileName = parcel.readString()!!,
                attachmentHeight = parcel.readInt(),
                attachmentUpdatedAt = parcel.readString()!!,
                attachmentWidth = parcel.readInt(),
                id = parcel.readInt(),
                largeUrl = parcel.readString()!!,
                miniUrl = parcel.readString()!!,
                position = parcel.readInt(),
                productUrl = parcel.readString()!!,
                smallUrl = parcel.readString()!!,
                type = parcel.readString()!!,
                viewableId = parcel.readInt(),
                viewableType = parcel.readString()!!
            )
        }

        /**
         * Gives an array of nulls for the framework to fill, so size 3 yields [null, null, null].
         */
        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

}
