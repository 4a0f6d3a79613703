/*
 * Category with an Int id; Gson fills imageUrl from the JSON key image_url.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Category(
    var id: Int,

    @SerializedName("image_url")
    var imageUrl: String,

    var name: String,
)
