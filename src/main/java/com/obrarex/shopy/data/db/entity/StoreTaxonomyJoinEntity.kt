package com.obrarex.shopy.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One link between a store and a taxonomy; the pair is the key, so a link is stored once.
 */
@Entity(
    tableName = "store_taxonomy_join_entity",
    primaryKeys = ["store_id", "taxonomy_id"]
)
/**
 * The pair is the primary key, so inserting an existing link fails unless the insert replaces or
 * ignores on conflict.
 */
data class StoreTaxonomyJoinEntity(
    @ColumnInfo(name = "store_id")
    val storeId: String,
    @ColumnInfo(name = "taxonomy_id")
    val taxonomyId: String
)
