package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Product of the detail view and of the home categories. metafield is absent for products that
 * are not sold in groups.
 */
data class Product(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("vendor")
    val vendor: String,
    @SerializedName("images")
    val images: EdgesList,
    @SerializedName("variants")
    val variants: EdgesList,
    @SerializedName("options")
    val options: List<OptionsSearch>,
    @SerializedName("collections")
    val collections: EdgesList,
    @SerializedName("metafield")
    val metafield: ProductMetafield?
)
