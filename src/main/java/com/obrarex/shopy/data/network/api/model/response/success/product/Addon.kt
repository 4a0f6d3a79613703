/*
 * Holds one product add-on as Gson reads it from a product response, with each snake_case JSON key
 * mapped to its Kotlin property through SerializedName.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * isChecked and value have no SerializedName, so Gson matches them by property name; as nullable
 * vars they stay null when absent and can be set after parsing.
 */
data class Addon(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("custom")
    val custom: Boolean,
    @SerializedName("display_price")
    val displayPrice: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("updated_at")
    val updatedAt: String,
    var isChecked: Boolean?,
    var value: String?
)
