/*
 * Gson-parsed home section, typed as HomeBaseSection.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class HomeSection(
    val id: Int?,
    @SerializedName(value = "item_type")
    var itemType: String?,
    @SerializedName(value = "items", alternate = ["products"])
    val items: List<Item>,
    var name: String,
) : HomeBaseSection
