/*
 * Gathers product-view display settings.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Most fields are string lists; the key quantityBtnGroupOrder fills the property named
 * configProductView. limitMoreProducts is the only numeric field.
 */
data class ConfigProductView(
    @SerializedName("mode")
    val mode: String,
    @SerializedName("ordenPaymentButtons")
    val ordenPaymentButtons: List<String>,
    @SerializedName("ordenTitleGroup")
    val ordenTitleGroup: List<String>,
    @SerializedName("quantityBtnGroupOrder")
    val configProductView: List<String>,
    @SerializedName("limitMoreProducts")
    val limitMoreProducts: Int,
    @SerializedName("orderUi")
    val orderUi: List<String>

)
