/*
 * Holds one product record decoded from JSON by Gson, which maps snake_case keys onto these
 * properties through @SerializedName and matches unannotated properties by their own names. Nested
 * Variant, OptionType, Addon, PaymentMethod and ShipmentMethod types decode the same way.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * Prices arrive as strings, and master is a single Variant kept apart from the variants list. Only
 * paymentMethods and shipmentMethods are declared nullable, so callers must handle those lists
 * being absent.
 */
data class Product(
        @SerializedName("available_on") var availableOn: String,
        @SerializedName("image_url") var imageUrl: String,
        @SerializedName("store_logo_url") var storeLogoUrl: String,
        @SerializedName("store_name") var storeName: String,
        var category: String,
        var description: String,
        @SerializedName("display_price") var displayPrice: String,
        @SerializedName("has_variants") var hasVariants: Boolean,
        var id: Int,
        var master: Variant,
        @SerializedName("meta_description") var metaDescription: String,
        @SerializedName("meta_keywords") var metaKeywords: String,
        @SerializedName("meta_title") var metaTitle: String,
        var name: String,
        @SerializedName("option_types") var optionTypes: List<OptionType>,
        var price: String,
        @SerializedName("shipping_category_id") var shippingCategoryId: Int,
        var slug: String,
        @SerializedName("taxon_ids") var taxonIds: List<Int>,
        var favorite : Boolean,
        @SerializedName("total_on_hand") var totalOnHand: Int,
        var variants: List<Variant>,
        var addons : List<Addon>,
        @SerializedName("payment_methods") var paymentMethods : List<PaymentMethod>?,
        @SerializedName("shipping_methods")var shipmentMethods : List<ShipmentMethod>?
)
