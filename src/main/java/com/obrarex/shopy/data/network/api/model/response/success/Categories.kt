/*
 * Gson model of a category entry, mapping the JSON keys name, id and img.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Categories(
    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("img")
    val img: String,
)
