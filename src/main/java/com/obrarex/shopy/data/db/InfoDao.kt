/*
 * Declares Room access to info_table: a live list of every row, and an insert that replaces any
 * row sharing its key.
 */
package com.obrarex.shopy.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrarex.shopy.data.db.entity.InfoEntity

@Dao
interface InfoDao {
    @Query("SELECT * FROM info_table")
    fun getInfo(): LiveData<List<InfoEntity>>


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: InfoEntity)


}
