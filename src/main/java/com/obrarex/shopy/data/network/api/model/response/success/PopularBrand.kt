/*
 * Gson maps a JSON brand object onto this record, including its numeric id, handle, title and
 * nested Image.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class PopularBrand(
    @SerializedName("id") val id: Long,

    @SerializedName("handle") val handle: String,

    @SerializedName("title")  val title: String,

    @SerializedName("admin_graphql_api_id") val adminGraphqlApiId: String,

    @SerializedName("image") val image: Image
)
