/*
 * Holds the JSON body of an event detail, which Gson fills by matching each key to a property: the
 * @SerializedName value where one is given, the property name otherwise. The event carries a
 * Master item, its option types and a list of Variant items. Only Variant and its nested Image and
 * OptionTypes implement Parcelable, so a Variant can travel through a Parcel while the event,
 * Master and OptionType cannot. Each Parcelable writes its fields in one fixed order in
 * writeToParcel, and its Parcel constructor reads them back in that same order, so the two must
 * always be changed together.
 */
package com.obrarex.shopy.data.network.api.model.response.success.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Dates, hours and both price fields stay as the strings received from the JSON, so any parsing or
 * formatting happens wherever they are used.
 */
data class EventDetailResponse(
    var address: String,
    var place: String,
    @SerializedName("available_on")
    var availableOn: String,
    @SerializedName("available")
    var available: Boolean,
    @SerializedName("reserved")
    var isReserved: Boolean,
    var category: String,
    @SerializedName("display_start_date")
    var displayStartDate: String,
    @SerializedName("display_end_date")
    var displayEndDate: String,
    var description: String,
    @SerializedName("display_price")
    var displayPrice: String,
    var favorite: Boolean,
    @SerializedName("has_variants")
    var hasVariants: Boolean,
    @SerializedName("hour_finish")
    var hourFinish: String,
    @SerializedName("hour_start")
    var hourStart: String,
    var id: Int,
    var informal: Boolean,
    @SerializedName("logo1_url")
    var logo1Url: String,
    @SerializedName("logo2_url")
    var logo2Url: String,
    @SerializedName("image_url")
    var imageUrl: String,
    var master: Master,
    @SerializedName("meta_description")
    var metaDescription: String,
    @SerializedName("meta_keywords")
    var metaKeywords: String,
    @SerializedName("meta_title")
    var metaTitle: String,
    var name: String,
    @SerializedName("option_types")
    var optionTypes: List<OptionType>,
    var price: String,
    @SerializedName("shipping_category_id")
    var shippingCategoryId: Int,
    var slug: String,
    @SerializedName("taxon_ids")
    var taxonIds: List<Int>,
    @SerializedName("total_on_hand")
    var totalOnHand: Int,
    var variants: List<Variant>
) {
    // depth, height and width are typed Any?, so Gson gives them whatever generic value the JSON
    // holds (a number becomes a Double, a string a String) or null, and readers must check the
    // runtime type; optionValues is List<Any> for the same reason.
    data class Master(
        var depth: Any?,
        var description: String,
        @SerializedName("display_price")
        var displayPrice: String,
        var height: Any?,
        var id: Int,
        var images: List<Image>,
        @SerializedName("in_stock")
        var inStock: Boolean,
        @SerializedName("is_backorderable")
        var isBackorderable: Boolean,
        @SerializedName("is_destroyed")
        var isDestroyed: Boolean,
        @SerializedName("is_master")
        var isMaster: Boolean,
        var name: String,
        @SerializedName("option_values")
        var optionValues: List<Any>,
        @SerializedName("options_text")
        var optionsText: String,
        var price: String,
        var sku: String,
        var slug: String,
        @SerializedName("total_on_hand")
        var totalOnHand: Int,
        @SerializedName("track_inventory")
        var trackInventory: Boolean,
        var weight: String,
        var width: Any?
    ) {
        /**
         * Master's own image type, separate from Variant.Image and not Parcelable; the fields
         * match, but alt here is Any? rather than String?.
         */
        data class Image(
            var alt: Any?,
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
        )
    }

    // Unlike in Master, depth and height are nullable strings and width is a nullable Double,
    // which keeps every field writable to a Parcel; optionTypes comes from the "options_types" key
    // and may be null.
    data class Variant(
        var depth: String?,
        var description: String,
        @SerializedName("display_price")
        var displayPrice: String,
        var height: String?,
        var id: Int,
        var images: List<Image>,
        @SerializedName("in_stock")
        var inStock: Boolean,
        @SerializedName("is_backorderable")
        var isBackorderable: Boolean,
        @SerializedName("is_destroyed")
        var isDestroyed: Boolean,
        @SerializedName("is_master")
        var isMaster: Boolean,
        var name: String,
        @SerializedName("options_types")
        var optionTypes: List<OptionTypes>?,
        @SerializedName("options_text")
        var optionsText: String,
        var price: String,
        var sku: String,
        var slug: String,
        @SerializedName("total_on_hand")
        var totalOnHand: Int,
        @SerializedName("for_sale")
        var forSale: Int,
        @SerializedName("track_inventory")
        var trackInventory: Boolean,
        var weight: String,
        var width: Double?
    ): Parcelable {
        /**
         * Inside Variant the name Image resolves to this class, not Master.Image, which is why
         * Variant.writeToParcel can call writeToParcel on each entry of images.
         */
        data class Image(
            var alt: String?,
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
        ): Parcelable {
            /**
             * Reads the fifteen values in the exact order writeToParcel writes them, with strings
             * and ints interleaved. alt is the only string read without !!, so a null alt
             * round-trips, while a null in any other string field throws NullPointerException
             * here.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            ) {
            }

            /**
             * Writes no length or marker of its own, so when Variant calls it its fields sit
             * inline in the parent's parcel; the reader knows how many images follow only because
             * Variant writes the list size first.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeString accepts null, and readString on the other side returns it as null.
                parcel.writeString(alt)
                parcel.writeString(attachmentContentType)
                parcel.writeString(attachmentFileName)
                parcel.writeInt(attachmentHeight)
                parcel.writeString(attachmentUpdatedAt)
                parcel.writeInt(attachmentWidth)
                parcel.writeInt(id)
                parcel.writeString(largeUrl)
                parcel.writeString(miniUrl)
                parcel.writeInt(position)
                parcel.writeString(productUrl)
                parcel.writeString(smallUrl)
                parcel.writeString(type)
                parcel.writeInt(viewableId)
                parcel.writeString(viewableType)
            }

            /**
             * 0 means the parcel holds no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android looks up a static field named CREATOR on each Parcelable class, and naming
             * the companion object CREATOR makes Kotlin emit exactly that field.
             */
            companion object CREATOR : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    return Image(parcel)
                }

                /**
                 * Used when a Parcel builds a typed array; entries start as null and are filled by
                 * createFromParcel.
                 */
                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Wraps one option value string read from "option_value", a simpler shape than
         * OptionType.OptionValue, and is what each Variant carries.
         */
        data class OptionTypes(
            @SerializedName("option_value")
            var optionValue: String
        ): Parcelable {
            /**
             * Reads the single string written by writeToParcel; there is no presence marker, so
             * the value must be non-null when written or the !! throws here.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(optionValue)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<OptionTypes> {
                override fun createFromParcel(parcel: Parcel): OptionTypes {
                    return OptionTypes(parcel)
                }

                override fun newArray(size: Int): Array<OptionTypes?> {
                    return arrayOfNulls(size)
                }
            }
        }

        // Nullable values are preceded by a 0/1 presence marker; lists by their size
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            List(parcel.readInt()) { Image.CREATOR.createFromParcel(parcel) },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { OptionTypes.CREATOR.createFromParcel(parcel) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readDouble()
        ) {
        }

        /**
         * Layout must mirror the Parcel constructor step for step. depth and height, though
         * nullable, need no marker, because writeString and readString carry null themselves.
         * Example: with two images, optionTypes null and width 2.5, the parcel holds 2 and then
         * the 15 fields of each image. Later it holds a single 0 for optionTypes, and at the end 1
         * followed by 2.5 for width.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(depth)
            parcel.writeString(description)
            parcel.writeString(displayPrice)
            parcel.writeString(height)
            parcel.writeInt(id)
            // The reader builds the list with List(size), calling Image.CREATOR.createFromParcel
            // that many times, so an empty list writes only 0 and reads back as an empty list.
            parcel.writeInt(images.size)
            for (image in images) {
                image.writeToParcel(parcel, flags)
            }
            // Booleans are encoded as ints; the constructor turns any nonzero value back into
            // true.
            parcel.writeInt(if (inStock) 1 else 0)
            parcel.writeInt(if (isBackorderable) 1 else 0)
            parcel.writeInt(if (isDestroyed) 1 else 0)
            parcel.writeInt(if (isMaster) 1 else 0)
            parcel.writeString(name)
            // Copied to a local so the null check smart-casts, since optionTypes is a mutable var
            // the compiler will not smart-cast directly.
            val types = optionTypes
            if (types == null) {
                // Only the marker is written for null; the reader sees 0 and skips reading a size,
                // so a null list comes back as null, not as an empty list.
                parcel.writeInt(0)
            } else {
                // Marker 1 and then the size, so an empty non-null list writes 1 and 0 and reads
                // back as an empty list rather than null.
                parcel.writeInt(1)
                parcel.writeInt(types.size)
                for (type in types) {
                    type.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(optionsText)
            parcel.writeString(price)
            parcel.writeString(sku)
            parcel.writeString(slug)
            parcel.writeInt(totalOnHand)
            // forSale is an Int, not a Boolean, so it is written raw rather than as a 1/0 flag.
            parcel.writeInt(forSale)
            parcel.writeInt(if (trackInventory) 1 else 0)
            parcel.writeString(weight)
            // Same local copy as for optionTypes, so width smart-casts to Double before
            // writeDouble.
            val currentWidth = width
            if (currentWidth == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(currentWidth)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android calls this to rebuild a Variant from a Parcel; it delegates to the Parcel
         * constructor, whose reads must match writeToParcel.
         */
        companion object CREATOR : Parcelable.Creator<Variant> {
            override fun createFromParcel(parcel: Parcel): Variant {
                return Variant(parcel)
            }

            override fun newArray(size: Int): Array<Variant?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Option type of the event as a whole, with its full option values; Gson reads it from the
    // top-level "option_types" key, which differs from Variant's "options_types".
    data class OptionType(
        var id: Int,
        var name: String,
        @SerializedName("option_values")
        var optionValues: List<OptionValue>,
        var position: Int,
        var presentation: String
    ) {
        /**
         * createdAt and updatedAt are kept as the raw strings from the JSON, and none of these
         * fields is Parcelable.
         */
        data class OptionValue(
            @SerializedName("created_at")
            var createdAt: String,
            var id: Int,
            var name: String,
            @SerializedName("option_type_id")
            var optionTypeId: Int,
            var position: Int,
            var presentation: String,
            @SerializedName("updated_at")
            var updatedAt: String
        )
    }
}
