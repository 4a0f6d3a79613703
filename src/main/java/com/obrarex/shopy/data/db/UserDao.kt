/*
 * Treats user_info as holding one current user. getUser emits only the row with the highest id,
 * upsert replaces on key conflict, and clear empties the table.
 */
package com.obrarex.shopy.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrarex.shopy.data.db.entity.UserEntity

/**
 * Data Access Object (DAO) for [UserEntity]
 */
@Dao
interface UserDao {
    @Query("SELECT * FROM user_info order by id desc limit 1")
    fun getUser(): LiveData<UserEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(user: UserEntity)

    @Query("DELETE FROM user_info")
    fun clear()
}
