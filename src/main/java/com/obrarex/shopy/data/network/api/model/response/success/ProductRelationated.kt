/*
 * Gson model of a related product: id, title, vendor, metafield, and edge lists of images and
 * variants.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Only images is mutable, so it can be replaced after parsing.
 */
data class ProductRelationated(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("images")
    var images: EdgesList,
    @SerializedName("variants")
    val variants: EdgesList,
    @SerializedName("metafield")
    val metafield: ProductMetafield,
    @SerializedName("vendor")
    val vendor: String,

    )
