/*
 * Gson model of a product's master variant, covering stock and inventory flags, price text, images
 * and option values, with snake_case keys mapped through SerializedName.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * depth, height and width are typed Any?, so Gson stores whatever JSON type arrives (a number
 * becomes a Double, text a String), and readers must check the type; price and weight come as
 * strings, and optionValues maps each key to an Int.
 */
data class Master(
    var depth: Any?,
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
    var optionValues: HashMap<String, Int>,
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
)
