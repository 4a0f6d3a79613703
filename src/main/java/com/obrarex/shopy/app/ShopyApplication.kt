/*
 * Sets up process-wide state when the app starts: it stores itself in a static field, starts Koin
 * with the view model, network, database and repository modules, initializes Places with a key
 * read from resources, and then calls SessionProvider(). appContext reads applicationInstance
 * lazily, so it only works after onCreate has run.
 */
package com.obrarex.shopy.app

import android.app.Application
import android.content.Context
import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.di.dbModule
import com.obrarex.shopy.di.networkModule
import com.obrarex.shopy.di.repoModule
import com.obrarex.shopy.di.viewModelModule
import com.google.android.libraries.places.api.Places
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class ShopyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that appContext can be read by anything started later in this method.
        applicationInstance = this
        initKoin()
        Places.initialize(applicationContext, getString(R.string.google_places_api_key));
        SessionProvider()

    }

    private fun initKoin() {
        startKoin {
            // Koin 2.1's default level times its logs with kotlin.time, which fails on Kotlin 1.4+.
            androidLogger(Level.ERROR)
            androidContext(this@ShopyApplication)
            modules(
                listOf(
                    viewModelModule,
                    networkModule,
                    dbModule,
                    repoModule
                )
            )
        }
    }


    /*
      Instance
       */
    companion object {
        lateinit var applicationInstance: ShopyApplication
        /**
         * Computed once, on first read; a read before onCreate sets applicationInstance throws
         * UninitializedPropertyAccessException.
         */
        val appContext: Context by lazy {
            applicationInstance.applicationContext
        }
    }


}
