/*
 * Links stores and taxonomies many-to-many through store_taxonomy_join_entity. Insert adds a link
 * row and replaces any conflicting one. Each query finds the ids linked to one side with a
 * subquery on the join table, then loads those rows from the other table.
 */
package com.obrarex.shopy.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrarex.shopy.data.db.entity.StoreEntity
import com.obrarex.shopy.data.db.entity.StoreTaxonomyJoinEntity
import com.obrarex.shopy.data.db.entity.TaxonomyEntity

@Dao
interface StoreTaxonomyJoinDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(storeTaxonomyJoinEntity: StoreTaxonomyJoinEntity)

    @Query("SELECT * from store WHERE store_id IN (SELECT store_id from store_taxonomy_join_entity WHERE taxonomy_id = :taxonId) ")
    fun getStoresForTaxonomy(taxonId: String): List<StoreEntity>?

    @Query("SELECT * from taxonomy WHERE taxonomy_id IN (SELECT taxonomy_id from store_taxonomy_join_entity WHERE store_id = :storeId) ")
    fun getTaxonomiesForStore(storeId: String): List<TaxonomyEntity>
}
