/*
 * Checks data-layer rules with no UI involved: the session values kept by PreferencesUtils, the
 * Room DAOs against an in-memory database, and how MainErrorResponse reads error bodies. Blocking
 * DAO calls go through io, while reads that return observable data are waited on with awaitValue,
 * given a predicate that matches the expected content.
 */
package com.obrarex.shopy.data

import androidx.room.Room
import com.google.gson.Gson
import com.obrarex.shopy.data.db.ShopyDatabase
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.db.entity.CardEntity
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class CoreRulesTest : DataTest() {

    /**
     * Room refuses queries on the main thread by default, so blocking DAO calls are moved to
     * Dispatchers.IO.
     */
    private fun <T> io(block: () -> T): T = call { withContext(Dispatchers.IO) { block() } }

    /** Stored flags and session values; clearSession empties the session (headers to "", user gone) but keeps onboarding, FCM token and login e-mail. */
    @Test
    fun preferencesKeepFlagsAndClearTheSession() {
        val prefs = get<PreferencesUtils>()
        // On fresh preferences the onboarding flag reads false.
        assertEquals(false, prefs.getOnBoardingSeen())
        prefs.saveOnBoardingSeen(true); prefs.saveFCMToken("fcm-1"); prefs.saveLoginEmail("comprador@shopy.test")
        prefs.saveClientHeader("shopy-stub"); prefs.saveUidHeader("comprador@shopy.test"); prefs.saveTokenHeader("t-1"); prefs.saveSpreeApiKey("t-1")
        prefs.saveUser(UserResponse(id = "1", name = "Carolina", identityNumber = "114560789"))
        assertEquals(listOf("Carolina", "114560789"), prefs.getUser()!!.let { listOf(it.name, it.identityNumber) })

        prefs.clearSession()
        // After clearSession the four session values read back as empty strings, not null.
        assertEquals(listOf("", "", "", ""), listOf(prefs.getClientHeader(), prefs.getUidHeader(), prefs.getTokenHeader(), prefs.getSpreeApiKey()))
        assertNull(prefs.getUser())
        assertEquals(listOf(true, "fcm-1", "comprador@shopy.test"), listOf(prefs.getOnBoardingSeen(), prefs.getFCMToken(), prefs.getLoginEmail()))
    }

    /** Room: the user table keeps one row, the latest stored user (made as persistUser makes it), an empty role list read back empty; addresses by id and REPLACE; cards insert, replace, delete. */
    @Test
    fun roomDaoQueries() {
        // The in-memory database is dropped when it is closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ShopyDatabase::class.java).build()
        val users = db.userDao()
        // Each entity is made by turning a UserResponse into JSON and reading it back as a
        // UserEntity. For example, id "2" gives identityNumber "114560782", which reads back as
        // the Long 114560782.
        fun entity(id: String, name: String, roles: List<String> = listOf("default", "store_user")) = Gson().fromJson(Gson().toJson(UserResponse(id = id, name = name, identityNumber = "11456078$id",
            sign_in_provider = "custom", roles = roles)), UserEntity::class.java)
        io { users.upsert(entity("1", "Carolina")); users.upsert(entity("2", "Andrés")) }
        // After two upserts only the second user is returned, so the wait holds until userID is
        // "2".
        val latest = users.getUser().awaitValue { it?.userID == "2" }!!
        assertEquals(listOf("Andrés", 114560782L, listOf("default", "store_user")), listOf(latest.name, latest.identityNumber, latest.roles))
        io { users.upsert(entity("3", "Sofía", roles = emptyList())) }
        // An empty role list must come back as an empty list.
        assertEquals(emptyList<String>(), users.getUser().awaitValue { it?.userID == "3" }!!.roles)

        val addresses = db.directionsDao()
        fun address(city: String) = AddressEntity(firstName = "Carolina", lastName = "Mora", address1 = "Calle 33", latitude = 9.9, longitude = -84.0, city = city)
        io { addresses.insertAddresses(listOf(address("San José"), address("Heredia"))) }
        // Room assigns the ids on insert, and they are kept in insertion order: San José first,
        // Heredia second.
        val ids = addresses.getAddresses().awaitValue { it?.size == 2 }!!.map { it.id!! }
        assertEquals("Heredia", io { addresses.getAddressById(ids[1]) }.city)
        // Inserting with Heredia's existing id replaces that row, which puts Cartago at index 1.
        io { addresses.insertAddress(address("Cartago").apply { id = ids[1] }) }
        assertEquals(listOf("San José", "Cartago"), addresses.getAddresses().awaitValue { it?.getOrNull(1)?.city == "Cartago" }!!.map { it.city })
        val first = io { addresses.getAddressById(ids[0]) }
        io { addresses.deleteAddress(first) }
        // Deleting the first row must leave only the replaced row's id.
        assertEquals(listOf(ids[1]), addresses.getAddresses().awaitValue { it?.size == 1 }!!.map { it.id })

        val cards = db.cardsDao()
        io { cards.insertCards(listOf(CardEntity("Visa", "**** 4242", "4242", "visa", "tok-1", 1), CardEntity("Master", "**** 5555", "5555", "mc", "tok-2", 2))) }
        // A card given id 1 again replaces the first Visa, so its token becomes tok-3.
        io { cards.insertCard(CardEntity("Visa nueva", "**** 4242", "4242", "visa", "tok-3", 1)) }
        assertEquals(listOf("Visa nueva", "Master"), cards.getCards().awaitValue { it?.firstOrNull()?.token == "tok-3" }!!.map { it.name })
        // The card is deleted through a newly built entity equal to the stored one, not a row read
        // back from the database.
        io { cards.deleteCard(CardEntity("Master", "**** 5555", "5555", "mc", "tok-2", 2)) }
        // Only the card with id 1 remains.
        assertEquals(listOf(1), cards.getCards().awaitValue { it?.size == 1 }!!.map { it.id })
        db.close()
    }

    /** MainErrorResponse reads the server's {error, status}; an empty, missing or non-JSON body gives the fallback message. */
    @Test
    fun errorBodiesParsedByMainErrorResponse() {
        // The parsed result is reduced to its status code and message.
        fun parse(body: String?) = MainErrorResponse.parseError(body).let { it.statusCode to it.message }
        // A JSON body gives both its status and its error text.
        assertEquals(422 to "El cupón PURA no existe", parse("{\"error\":\"El cupón PURA no existe\",\"status\":422}"))
        // A null body falls back to status 0 and the fallback message.
        assertEquals(0 to "Algo ha salido mal", parse(null))
        assertEquals(0 to "Algo ha salido mal", parse(""))
        // A body that is not JSON, such as an HTML gateway page, gets the same fallback.
        assertEquals(0 to "Algo ha salido mal", parse("<html><body>502 Bad Gateway</body></html>"))
    }
}
