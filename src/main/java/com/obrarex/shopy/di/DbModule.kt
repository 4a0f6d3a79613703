/*
 * Registers Koin singletons for preferences, the database, its DAOs and a session provider, so
 * each is built once and shared by every consumer that injects it.
 */
package com.obrarex.shopy.di

import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.db.AddressesDao
import com.obrarex.shopy.data.db.CardsDao
import com.obrarex.shopy.data.db.ShopyDatabase
import com.obrarex.shopy.data.db.UserDao
import org.koin.dsl.module

val dbModule = module {
    single { PreferencesUtils(context = get()) }

    //Database
    single { ShopyDatabase(get()) }
    // Each DAO is taken from the one shared ShopyDatabase single, so all DAOs use the same
    // database instance.
    single<UserDao> { get<ShopyDatabase>().userDao() }
    single<CardsDao> { get<ShopyDatabase>().cardsDao() }
    // The AddressesDao binding is served by directionsDao().
    single<AddressesDao> { get<ShopyDatabase>().directionsDao() }

    single { SessionProvider() }
}
