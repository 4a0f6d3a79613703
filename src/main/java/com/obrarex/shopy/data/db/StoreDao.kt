/*
 * Declares Room access to the store table: a LiveData carrying one StoreEntity from the select, an
 * insert that replaces on key conflict, and a delete by key.
 */
package com.obrarex.shopy.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrarex.shopy.data.db.entity.StoreEntity

@Dao
interface StoreDao {
    @Query("SELECT * FROM store")
    fun getAllStores(): LiveData<StoreEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(store: StoreEntity)

    @Delete
    fun delete(store: StoreEntity)
}
