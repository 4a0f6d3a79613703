/*
 * Gson model for a product metafield's JSON value, holding group-purchase settings, a text
 * description and two amounts.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * The JSON key textDescription is read into descripcion.
 */
data class ProductMetafieldValue(
    @SerializedName("amountForCreator")
    val amountForCreator: String,
    @SerializedName("groupParticipants")
    val groupParticipants: Int,
    @SerializedName("groupType")
    val groupType: String,
    @SerializedName("textDescription")
    val descripcion: String,
    @SerializedName("savingAmount")
    val savingAmount: Float
)
