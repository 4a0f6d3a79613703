package com.obrarex.shopy.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.db.entity.UserEntity

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Process-wide singleton that mirrors the single stored user from the DAO. The constructor is
 * private, so SessionProvider() from outside resolves to the companion invoke().
 */
class SessionProvider private constructor() : KoinComponent {

    val userDao: UserDao by inject()
    private val userMutableData = MutableLiveData<UserEntity>()
    var userLiveData: LiveData<UserEntity> = userMutableData
    var user: UserEntity? = null

    init {
        // observeForever is never removed, so this observer lives as long as the singleton; user
        // is updated on the observer thread, while postValue delivers to observers asynchronously
        // on the main thread.
        userDao.getUser().observeForever {
            user = it
            userMutableData.postValue(it)
        }
    }

    companion object {

        @Volatile
        private var instance: SessionProvider? = null
        private val LOCK = Any()

        /**
         * Double-checked locking: the volatile read avoids locking after creation, the second
         * check inside synchronized keeps two threads from building two instances.
         */
        operator fun invoke(): SessionProvider = instance ?: synchronized(LOCK) {
            instance ?: SessionProvider().also {
                instance = it
            }
        }
    }
}
