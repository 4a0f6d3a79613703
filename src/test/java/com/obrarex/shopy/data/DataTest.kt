package com.obrarex.shopy.data

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.firebase.auth.FirebaseAuth
import com.obrarex.shopy.AppTest
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AuthenticationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The app's repositories as di/ joins them (Koin started by the Robolectric ShopyApplication), its
 * Retrofit/OkHttp stack pointed at the backend stand-in through ChangeableBaseUrlInterceptor.
 */
abstract class DataTest : AppTest() {

    /**
     * Runs before each test, so every repository call reaches this test's backend at its current
     * base URL.
     */
    @Before
    fun pointAtBackend() = get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())

    /**
     * Resolves from the Koin container that the application started.
     */
    inline fun <reified T : Any> get(): T = KoinContextHandler.get().get()

    /**
     * Blocks the test thread until the suspend call ends.
     */
    fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /** Signs in as Authentication.signUp does: the login token through the Firebase stand-in, its ID token saved as the API key. */
    fun signIn(user: UserResponse?): UserResponse {
        // Task.result is read at once, so these tasks must already be complete when they are
        // returned; an unfinished task throws.
        val idToken = FirebaseAuth.getInstance().signInWithCustomToken(user!!.token).result.user!!.getIdToken(true).result.token
        get<PreferencesUtils>().saveSpreeApiKey(idToken.toString())
        return user
    }

    fun logIn(email: String, password: String = "clave123") = call {
        get<AuthenticationRepository>().logIn(SignUpBody(email, null, password))
    }.let { assertEquals(it.error?.message, Status.SUCCESS, it.status); signIn(it.data) }

    /** A new account (sign-up job), signed in, so a test's cart, checkouts and groups start empty. */
    fun newUser(name: String = "Prueba Datos"): UserResponse = call {
        // A random e-mail means each call makes a separate account, so state never carries over
        // between tests.
        get<AuthenticationRepository>().performEmailSignUpAsync(name, "datos-${UUID.randomUUID()}@shopy.test", "clave123")
    }.let { assertEquals(it.error?.message, Status.SUCCESS, it.status); signIn(it.data) }

    /** An address as the address screen builds it, saved through AddressesRepository. */
    fun addAddress(address1: String = "Avenida 2, casa 5") = call {
        get<AddressesRepository>().addAddress(AddressEntity(firstName = "Laura", lastName = "Quesada", address1 = address1, address2 = "Barrio Amón",
            latitude = 9.93, longitude = -84.07, zipCode = "10101", provinceCode = "SJ", city = "San José", country = "Costa Rica", iso = "CR",
            province = "San José", phone = "+50688887777"))
    }.also { assertEquals(it.error?.message, Status.SUCCESS, it.status) }.data!!

    /** Runs the main looper until the LiveData holds a value that passes the check (bounded). */
    fun <T> LiveData<T>.awaitValue(check: (T?) -> Boolean = { it != null }): T? {
        // An empty observer keeps the LiveData active. Without it, Room-backed LiveData never
        // computes a value.
        val observer = androidx.lifecycle.Observer<T> { }
        observeForever(observer)
        // At most 100 rounds of 20 ms plus looper idling, about 2 s. If the check never passes,
        // the last value is still returned so the caller's assertion reports it.
        repeat(100) {
            if (check(value)) return value.also { removeObserver(observer) }
            Thread.sleep(20)
            // Runs posted main-thread work, so values delivered through postValue actually land.
            shadowOf(Looper.getMainLooper()).idle()
        }
        removeObserver(observer)
        return value
    }
}
