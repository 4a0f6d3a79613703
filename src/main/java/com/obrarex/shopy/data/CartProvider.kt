/*
 * Holds the process's current checkout behind a lazily created singleton. On creation it starts a
 * background job that fetches the current checkout from the injected repository, but only when
 * SessionProvider has a user. getCurrentCheckout returns the repository result directly and does
 * not write it into checkoutMutableData. clearCheckout replaces the LiveData with a new empty one,
 * so observers of the old instance keep the old object.
 */
package com.obrarex.shopy.data

import androidx.lifecycle.MutableLiveData
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.internal.extensions.executeBackground
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Process-wide singleton; the constructor is private, so CartProvider() resolves to invoke().
 */
class CartProvider private constructor() : KoinComponent {

    private val checkoutRepository: CheckoutRepository by inject()

    var checkoutMutableData = MutableLiveData<CurrentOrdersResponse?>()


    init {
        executeBackground {
            SessionProvider().user?.let {
                getCurrentCheckout()
            }

        }
    }

    fun clearCheckout() {
        checkoutMutableData = MutableLiveData<CurrentOrdersResponse?>()
    }
    suspend fun getCurrentCheckout() = checkoutRepository.getCurrentCheckout()


    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: CartProvider? = null
        private val LOCK = Any()

        // The first null check skips the lock once the instance exists; the second check inside
        // the lock stops two threads from both constructing it.
        operator fun invoke() = instance ?: synchronized(LOCK) {
            instance ?: CartProvider().also { instance = it }
        }
    }


}
