/*
 * Models the data section of a successful response; Gson binds each property to the JSON key named
 * in its annotation.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.obrarex.shopy.data.db.entity.StoreEntity
import com.google.gson.annotations.SerializedName

/**
 * Only store has a default, so Kotlin callers may omit it; every other property must be passed.
 */
data class Data(
    @SerializedName("configOrder") val configOrder: ConfigOrder,
    @SerializedName("categories") val categories: List<Edges>,
    @SerializedName("groups") val groups: List<GroupData>,
    @SerializedName("popularBrands") val popularBrands: List<Edges>,
    @SerializedName("banners") val banners: List<Banners>,
    @SerializedName("categoriesWithProducts") val categoriesWithProducts: List<CategoriesWithProducts>,
    // Only a store's page (stores/{id}) carries the store itself.
    @SerializedName("store") val store: StoreEntity? = null
)
