package com.obrarex.shopy.data.network.api.model.response.success

import com.obrarex.shopy.data.db.entity.InfoEntity
import com.google.gson.annotations.SerializedName

/**
 * Body of the info call; the entity is stored as it arrives.
 */
data class InfoResponse(
    @SerializedName("info")
    val info: InfoEntity
)
