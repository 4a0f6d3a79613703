package com.obrarex.shopy.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A store category (taxonomy), mapped to the taxonomy table.
 */
@Entity(tableName = "taxonomy")
data class TaxonomyEntity(
    @PrimaryKey
    @ColumnInfo(name = "taxonomy_id")
    val id: Int,
    val name: String
)
