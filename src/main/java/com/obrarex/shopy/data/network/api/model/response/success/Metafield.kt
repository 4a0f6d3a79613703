package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * value holds a JSON string (a ShopMoney for variants); the same class reads the group metafield
 * JSON, whose maxMembers is text.
 */
data class Metafield(
    @SerializedName("value")
    var value: String,
    @SerializedName("maxMembers")
    var maxMembers: String
)
