/*
 * A generic envelope around a payload of any type T, carrying a success flag, a message and an
 * operation id.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class SuccessResponse<T>(
    val data: T,
    val success: Boolean,
    val message: String,
    @SerializedName("idOperation")
    val idOperation: String
)
