/*
 * Holds one search result parsed from JSON by Gson, with each annotated property mapped from its
 * snake_case key and each unannotated property read by its own name. Keys missing from the JSON
 * stay null, except for informal. The class has no logic of its own.
 */
package com.obrarex.shopy.data.network.api.model.response.success.search

import com.google.gson.annotations.SerializedName

/**
 * Every property but informal is nullable and defaults to null, so Kotlin callers must pass
 * informal and may name any other argument. The properties typed Any? take whatever JSON value
 * arrives, such as a string, number, object or null, so callers must check the runtime type before
 * using them.
 */
data class SearchResponse(
    @SerializedName("available_locales") var availableLocales: List<String>? = null,
    @SerializedName("available_on") var availableOn: Any? = null,
    @SerializedName("cart_tax_country_iso") var cartTaxCountryIso: Any? = null,
    var category: String? = null,
    var code: String? = null,
    @SerializedName("created_at") var createdAt: String? = null,
    var default: Boolean? = null,
    @SerializedName("default_currency") var defaultCurrency: String? = null,
    @SerializedName("deleted_at") var deletedAt: String? = null,
    var id: Int? = null,
    @SerializedName("logo_file_name") var logoFileName: String? = null,
    @SerializedName("mail_from_address") var mailFromAddress: String? = null,
    @SerializedName("meta_description") var metaDescription: String? = null,
    @SerializedName("meta_keywords") var metaKeywords: String? = null,
    @SerializedName("meta_title") var metaTitle: String? = null,
    var name: String? = null,
    var promotionable: Boolean? = null,
    @SerializedName("resource_description") var resourceDescription: String? = null,
    @SerializedName("resource_type") var resourceType: String? = null,
    @SerializedName("seo_title") var seoTitle: Any? = null,
    @SerializedName("shipping_category_id") var shippingCategoryId: Int? = null,
    var slug: String? = null,
    @SerializedName("tax_category_id") var taxCategoryId: Int? = null,
    @SerializedName("taxon_ids") var taxonIds: List<String>? = null,
    @SerializedName("is_event") var isEvent: Boolean? = null,
    var informal: Boolean,
    @SerializedName("updated_at") var updatedAt: String? = null,
    var url: String? = null
) {


}
