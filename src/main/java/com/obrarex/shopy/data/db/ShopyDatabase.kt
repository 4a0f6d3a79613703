/*
 * Defines the app's Room database over the user, address and card tables, and hands out one shared
 * instance per process through ShopyDatabase(context).
 */
package com.obrarex.shopy.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.CardEntity
import com.obrarex.shopy.data.db.entity.UserEntity

@Database(
    entities = [UserEntity::class, AddressEntity::class, CardEntity::class],
    version = 9
)
@TypeConverters(Converters::class)
abstract class ShopyDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun directionsDao(): AddressesDao
    abstract fun cardsDao(): CardsDao

    companion object {
        @Volatile
        private var instance: ShopyDatabase? = null
        private val LOCK = Any()

        /**
         * The unsynchronized read skips the lock once the database is built. The second check
         * inside the lock stops two racing threads from each building a database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * This uses the application context, so the singleton holds no activity. On a version
         * mismatch Room drops and recreates the tables, and their rows are lost.
         */
        private fun buildDatabase(context: Context) =Room.databaseBuilder(
                context.applicationContext,
                ShopyDatabase::class.java,
                "shopyEntries.db"
            ).fallbackToDestructiveMigration().build()

    }
}
