/*
 * Holds one cart variant as Gson parses it from JSON, with SerializedName mapping the snake_case
 * keys onto the properties, and lets it pass between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order, and Creator.createFromParcel reads them
 * back in that same order straight into the constructor, so the two must change together. Lists
 * are written as a count followed by each element's own parcel form.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class Variant(

	@field:SerializedName("cost_price")
	var costPrice: String?,

	var description: String?,

	@field:SerializedName("display_price")
	var displayPrice: String,

	var id: Int,

	var images: List<Image>,

	@field:SerializedName("in_stock")
	var inStock: Boolean,

	@field:SerializedName("is_backorderable")
	var isBackorderable: Boolean?,

	@field:SerializedName("is_destroyed")
	var isDestroyed: Boolean,

	@field:SerializedName("is_master")
	var isMaster: Boolean,

	var name: String,

	@field:SerializedName("option_values")
	var optionValues: List<OptionValue>,

	@field:SerializedName("options_text")
	var optionsText: String,

	var price: Double,

	@field:SerializedName("product_id")
	var productId: Int,

	var sku: String,

	var slug: String,

	@field:SerializedName("total_on_hand")
	var totalOnHand: Int,

	@field:SerializedName("track_inventory")
	var trackInventory: Boolean,

	var weight: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(costPrice)
		parcel.writeString(description)
		parcel.writeString(displayPrice)
		parcel.writeInt(id)
		// The size prefix tells the reader how many Image records follow; two images write 2, then
		// two image blocks.
		parcel.writeInt(images.size)
		images.forEach{ it.writeToParcel(parcel, flags) }
		parcel.writeInt(if (inStock) 1 else 0)
		// Nullable flag: a presence marker, followed by the value only when present
		when (isBackorderable) {
			// Null takes one int slot while a value takes two, so the reader must check the marker
			// before reading a second int.
			null -> parcel.writeInt(0)
			true -> { parcel.writeInt(1); parcel.writeInt(1) }
			false -> { parcel.writeInt(1); parcel.writeInt(0) }
		}
		parcel.writeInt(if (isDestroyed) 1 else 0)
		parcel.writeInt(if (isMaster) 1 else 0)
		parcel.writeString(name)
		parcel.writeInt(optionValues.size)
		optionValues.forEach{ it.writeToParcel(parcel, flags) }
		parcel.writeString(optionsText)
		parcel.writeDouble(price)
		parcel.writeInt(productId)
		parcel.writeString(sku)
		parcel.writeString(slug)
		parcel.writeInt(totalOnHand)
		parcel.writeInt(if (trackInventory) 1 else 0)
		parcel.writeString(weight)
	}

	/**
	 * Zero declares no special contents such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<Variant> {
		override fun createFromParcel(parcel: Parcel): Variant {
			// Arguments mirror the write order exactly; the !! reads rely on the writer having
			// stored non-null strings for the non-nullable fields.
			return Variant(
					parcel.readString(),
					parcel.readString(),
					parcel.readString()!!,
					parcel.readInt(),
					arrayListOf<Image>().apply { repeat(parcel.readInt()) { add(Image.CREATOR.createFromParcel(parcel)) } },
					parcel.readInt() != 0,
					when (parcel.readInt()) { 0 -> null; else -> parcel.readInt() != 0 },
					parcel.readInt() != 0,
					parcel.readInt() != 0,
					parcel.readString()!!,
					arrayListOf<OptionValue>().apply { repeat(parcel.readInt()) { add(OptionValue.CREATOR.createFromParcel(parcel)) } },
					parcel.readString()!!,
					parcel.readDouble(),
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt(),
					parcel.readInt() != 0,
					parcel.readString()!!
			)
		}

		/**
		 * The framework receives a null-filled array and fills it itself.
		 */
		override fun newArray(size: Int): Array<Variant?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField makes CREATOR a static field, which the Parcelable mechanism looks up by name.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<Variant> = Creator()
	}
}
