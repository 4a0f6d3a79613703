/*
 * Carries one store with its home sections and featured promotions. The store is parsed straight
 * into the database entity type, and promotions are read from the promotions_featured key.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.obrarex.shopy.data.db.entity.StoreEntity
import com.google.gson.annotations.SerializedName

data class StoreResponse(
    @SerializedName("store") val store: StoreEntity,
    @SerializedName("sections") val sections: List<HomeSection>,
    @SerializedName("promotions_featured") val promotions: List<Promotion>
)
