/*
 * Carries one addon entry as JSON: addon_id, an optional _destroy flag and a value.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class ProductAddonBody(
    @SerializedName("addon_id") val addonId: Int,
    @SerializedName("_destroy") val destroy: Boolean? = null,
    val value: String = ""
)
