package com.obrarex.shopy.data

import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.body.UserBody
import com.obrarex.shopy.data.network.data_source.AuthNetworkDataSource
import com.obrarex.shopy.data.repository.AuthenticationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthRepositoryTest : DataTest() {

    /** Log in, read my data (saved to prefs and Room by persistUser), the session headers kept, and a profile update stored too. */
    @Test
    fun logInReadAndUpdateMyData() {
        // On IO, as Room refuses queries on the main thread; cleared so the stored user below
        // comes from this login.
        call { withContext(Dispatchers.IO) { get<UserDao>().clear() } }
        val login = logIn("comprador@shopy.test")
        val repo = get<AuthenticationRepository>()
        val prefs = get<PreferencesUtils>()

        val me = call { repo.getUser() }
        assertEquals(Status.SUCCESS, me.status)
        // the seed buyer (id 1); other tests may edit her profile, so her fields are compared with the login's
        assertEquals(listOf("1", "comprador@shopy.test", login.name, login.identityNumber), me.data!!.let { listOf(it.id, it.email, it.name, it.identityNumber) })
        // The uid header holds the e-mail and the token header holds the login token.
        assertEquals(listOf("comprador@shopy.test", login.token), listOf(prefs.getUidHeader(), prefs.getTokenHeader()))
        val stored = get<UserDao>().getUser().awaitValue { it?.userID == "1" }
        // Room stores the identity number as a Long; the response holds it as a String.
        assertEquals(login.identityNumber.toLong(), stored?.identityNumber)
        assertEquals(login.name, prefs.getUser()?.name)

        // Switches the session to a new user, so the update does not touch the seed buyer.
        val fresh = newUser("Laura")
        val updated = call { repo.updateUserAsync(UserBody(null, "Quesada", "+50688887777", null, 112223333L, "Laura")) }
        assertEquals(listOf("Laura", "Quesada", "+50688887777", "112223333"), updated.data!!.let { listOf(it.name, it.lastnames, it.phone, it.identityNumber) })
        assertEquals(112223333L, get<UserDao>().getUser().awaitValue { it?.userID == fresh.id }?.identityNumber)
        // the e-mail confirmation call reaches its route (api/auth/confirmation, not api/api/...)
        assertEquals(Status.SUCCESS, call { get<AuthNetworkDataSource>().resendConfirmationInstructions(fresh.email) }.status)
    }

    /** A wrong password, no token at all ("Bearer null") and an expired one come back as errors with the server's status and message. */
    @Test
    fun wrongPasswordAndMissingOrExpiredToken() {
        val repo = get<AuthenticationRepository>()
        val wrong = call { repo.logIn(SignUpBody("comprador@shopy.test", null, "clave999")) }
        assertEquals(listOf(Status.ERROR, 401, "Correo o contraseña incorrectos"), listOf(wrong.status, wrong.error?.statusCode, wrong.error?.message))

        // No API key has been saved at this point.
        val noToken = call { repo.getUser() }
        assertEquals(listOf(Status.ERROR, 401), listOf(noToken.status, noToken.error?.statusCode))
        get<PreferencesUtils>().saveSpreeApiKey("shopy-1-caducado")
        val expired = call { repo.getUser() }
        assertEquals(listOf(Status.ERROR, 401, "Tu sesión no es válida o expiró. Inicia sesión de nuevo."),
            listOf(expired.status, expired.error?.statusCode, expired.error?.message))
    }
}
