/*
 * Declares Room access to the direction_info table: a live list of every address, a lookup by id,
 * inserts that overwrite rows sharing a key, and deletes.
 */
package com.obrarex.shopy.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrarex.shopy.data.db.entity.AddressEntity

@Dao
interface AddressesDao {
    @Query("SELECT * FROM direction_info")
    fun getAddresses(): LiveData<List<AddressEntity>>


    /**
     * This returns a plain entity rather than LiveData, so it blocks the calling thread.
     */
    @Query("SELECT * FROM direction_info where id = :addressId")
    fun getAddressById(addressId: Long): AddressEntity

    @Query("DELETE FROM direction_info")
    fun clearAddresses()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddress(address: AddressEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAddresses(address: List<AddressEntity>)

    /**
     * Room matches the row to delete by the primary key id only.
     */
    @Delete
    fun deleteAddress(address: AddressEntity)


}
