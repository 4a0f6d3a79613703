/*
 * Top-level Gson model of a product reply: view configuration, the product itself and its related
 * products.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Related items reuse the ProductRelationated model.
 */
data class ProductResponse(
    @SerializedName("configProductView")
    val configProductView: ConfigProductView,
    @SerializedName("product")
    val product: Product,
    @SerializedName("productsRelationated")
    val productsRelationated: List<ProductRelationated>,
)
