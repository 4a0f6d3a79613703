/*
 * Declares Room access to the card_info table: a LiveData list that re-emits after each change, a
 * full clear, single and bulk inserts that replace rows sharing a primary key, and a delete by
 * key.
 */
package com.obrarex.shopy.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrarex.shopy.data.db.entity.CardEntity

@Dao
interface CardsDao {
    @Query("SELECT * FROM card_info")
    fun getCards(): LiveData<List<CardEntity>>

    @Query("DELETE FROM card_info")
    fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCard(search: CardEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(cards: List<CardEntity>)


    @Delete
    fun deleteCard(card : CardEntity)

}
