/*
 * Gson model of a shipping method that maps snake_case JSON keys onto camelCase properties; it
 * carries no Room annotations, so it is not stored as its own table.
 */
package com.obrarex.shopy.data.db.entity

import com.google.gson.annotations.SerializedName

data class ShippingMethodEntity(
    var id: Int,
    @SerializedName("admin_name")
    var adminName: String,
    @SerializedName("available_to_all")
    var availableToAll: Boolean,
    @SerializedName("available_to_users")
    var availableToUsers: Boolean,
    var carrier: String,
    var code: String,
    @field:SerializedName("created_at")
    var createdAt: String,
    @field:SerializedName("deleted_at")
    var deletedAt: Any?,
    var name: String,
    @SerializedName("service_level")
    var serviceLevel: String,
    @SerializedName("tax_category_id")
    var taxCategoryId: Any?,
    @SerializedName("tracking_url")
    var trackingUrl: String,
    @field:SerializedName("updated_at")
    var updatedAt: String
)
