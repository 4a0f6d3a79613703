/*
 * Holds one product image as Gson parses it from a JSON API response: the image file's metadata,
 * its pixel size, several URL variants and the viewable record it belongs to.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties read snake_case JSON keys, while unannotated ones such as id, position and
 * type must match the JSON key exactly; alt is typed Any? so Gson accepts any JSON value there.
 */
data class ProductImage(
    var alt: Any?,
    @SerializedName("attachment_content_type")
    var attachmentContentType: String,
    @SerializedName("attachment_file_name")
    var attachmentFileName: String,
    @SerializedName("attachment_height")
    var attachmentHeight: Int,
    @SerializedName("attachment_updated_at")
    var attachmentUpdatedAt: String,
    @SerializedName("attachment_width")
    var attachmentWidth: Int,
    var id: Int,
    @SerializedName("large_url")
    var largeUrl: String,
    @SerializedName("mini_url")
    var miniUrl: String,
    var position: Int,
    @SerializedName("product_url")
    var productUrl: String,
    @SerializedName("small_url")
    var smallUrl: String,
    var type: String,
    @SerializedName("viewable_id")
    var viewableId: Int,
    @SerializedName("viewable_type")
    var viewableType: String
)
