/*
 * Runs AddressesRepository end to end for a new user. Two addresses are added and listed from both
 * the backend and Room, one is read back locally and edited, the other is removed, and provinces
 * are fetched for the form.
 */
package com.obrarex.shopy.data

import com.obrarex.shopy.data.db.AddressesDao
import com.obrarex.shopy.data.repository.AddressesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddressesRepositoryTest : DataTest() {

    /** Add two addresses, list them (stored in Room by id), edit one, remove one; provinces for the form. */
    @Test
    fun addListEditAndRemoveAddresses() {
        newUser()
        val repo = get<AddressesRepository>()
        val home = addAddress("Avenida 2, casa 5")
        val office = addAddress("Edificio Sol, piso 4")
        // The first address saved comes back marked as default.
        assertEquals(listOf("Avenida 2, casa 5", "San José", "SJ", true), listOf(home.address1, home.city, home.province_code, home.default))

        val mine = call { repo.getAddressesByUserID() }
        assertEquals(listOf(home.id, office.id), mine.data!!.map { it.id })
        // Room fills after the repository call, so the DAO's LiveData is awaited until it holds
        // both ids in order.
        get<AddressesDao>().getAddresses().awaitValue { it?.map { a -> a.id } == listOf(home.id, office.id) }
        val local = call { repo.getLocalAddressById(office.id!!) }
        // The local entity keeps the fields addAddress sent, such as the name Laura and latitude
        // 9.93.
        assertEquals(listOf("Edificio Sol, piso 4", "Laura", 9.93), listOf(local.address1, local.firstName, local.latitude))

        local.address2 = "Sabana Norte"
        val edited = call { repo.updateAddress(local) }
        assertEquals(listOf(office.id, "Sabana Norte"), listOf(edited.data?.id, edited.data?.address2))
        assertEquals(true, call { repo.removeAddress(home.id!!) }.data)
        assertEquals(listOf(office.id), call { repo.getAddressesByUserID() }.data!!.map { it.id })
        assertTrue(call { repo.listProvinces() }.data!!.provinces.isNotEmpty())
    }
}
