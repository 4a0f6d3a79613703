/*
 * Describes one add-on attached to a cart line item, read by Gson from snake_case keys and passed
 * between Android components as a Parcelable.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Addon(
    @SerializedName("addon_id")
    val addonId: Int,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("display_price")
    val displayPrice: String,
    val id: Int,
    @SerializedName("line_item_id")
    val lineItemId: Int,
    val name: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val value: String
) : Parcelable
