/*
 * Gson-mapped home banner that supplies the name and link required by HomeItem; snake_case JSON
 * keys map to camelCase fields.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

class Banner(
    val id: Int,
    val description: String?,

    @SerializedName("image_url")
    val imageUrl: String,

    val subtitle: String?,

    @SerializedName("store_logo")
    val storeLogoUrl: String?,

    override val name: String,
    override val link: String,

    @SerializedName("resource_id")
    val resourceId: Int?,

    @SerializedName("resource_type")
    val resourceType: String
): HomeItem
