package com.obrarex.shopy.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A store as the stores endpoints send it, mapped to the store table. The taxon and shipping
 * method lists come only from JSON and are not stored (the taxa go through
 * store_taxonomy_join_entity).
 */
@Entity(tableName = "store")
data class StoreEntity(
    @PrimaryKey
    @ColumnInfo(name = "store_id")
    val id: Int,
    val name: String,
    @SerializedName("working_status")
    val workingStatus: String?,
    val distance: Double?,
    @SerializedName("meta_keywords")
    val metaKeywords: String?,
    val location: String?
) {
    @Ignore
    var taxons: List<TaxonomyEntity>? = null

    @Ignore
    @SerializedName("shipping_methods")
    var shippingMethods: List<ShippingMethodEntity>? = null
}
