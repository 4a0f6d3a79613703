/*
 * Gson model of a named category that carries its products under the JSON key items.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class CategoriesWithProducts(
    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("items")
    val items: List<Product>
)
