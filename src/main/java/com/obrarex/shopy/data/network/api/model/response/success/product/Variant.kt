/*
 * Holds one product variant that Gson reads from a successful product response; keys written in
 * snake_case reach their properties through SerializedName, and the others must match the property
 * names exactly.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties without running Kotlin's null checks, so a missing key leaves null
 * even in a non-null String; height and width are Any?, so a JSON number there arrives as a
 * Double.
 */
data class Variant(
    var description: String,
    @SerializedName("display_price")
    var displayPrice: String,
    var height: Any?,
    var id: Int,
    var images: List<ProductImage>,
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
    val optionValues: HashMap<String,Int>,
    @SerializedName("options_text")
    var optionsText: String,
    var price: Double,
    var sku: String,
    var slug: String,
    @SerializedName("total_on_hand")
    var totalOnHand: Int,
    @SerializedName("track_inventory")
    var trackInventory: Boolean,
    var weight: String,
    var width: Any?,
    @SerializedName("discount_price")
    var discountPrice: Double,
    @SerializedName("display_discount_price")
    var displayDiscountPrice: String,
    @SerializedName("store_credits_to_earn")
    var storeCreditsToEarn: String,
    @SerializedName("display_discount_percentage")
    var displayDiscountPercentage: String,
    @SerializedName("store_credits")
    var hasStoreCredits: Boolean,
    )
