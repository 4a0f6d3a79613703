/*
 * Gson-mapped banner entry whose JSON keys match the field names exactly, with every field, id
 * included, held as a String.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Banners(
    @SerializedName("type")
    val type: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("value")
    val value: String,

    @SerializedName("imageUrl")
    val imageUrl: String
)
