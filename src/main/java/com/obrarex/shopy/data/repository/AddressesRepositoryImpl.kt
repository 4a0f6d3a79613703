/*
 * Implements the address repository by passing address writes, place lookups and the province list
 * to the network data source, while mirroring the DAO's address list into a LiveData. The init
 * block observes the DAO list forever and reposts each emission into mutableAddresses, which backs
 * the public addresses property. A successful fetch of the user's addresses replaces the local
 * rows through persistAddresses. Add, update and remove only call the server and never touch the
 * local rows.
 */
package com.obrarex.shopy.data.repository

import android.location.Address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.data.db.AddressesDao
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.model.response.success.addresses.GIS
import com.obrarex.shopy.data.network.api.model.response.success.addresses.ProvincesResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.network.data_source.AddressNetworkDataSource
import com.obrarex.shopy.internal.extensions.executeBackground
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class AddressesRepositoryImpl(
    private val addressesDao: AddressesDao,
    private val addressNetworkDataSource: AddressNetworkDataSource,
    sessionProvider: SessionProvider,
) : AddressesRepository {

    /**
     * Filled only by the observer set up in init, and exposed read-only through addresses.
     */
    private val mutableAddresses = MutableLiveData<List<AddressEntity>>()

    override val addresses: LiveData<List<AddressEntity>>
        get() = mutableAddresses


    private var user = sessionProvider.user


    /**
     * observeForever has no lifecycle owner, so the subscription is never removed here. It must be
     * called on the main thread, so this repository has to be constructed there.
     */
    init {
        addressesDao.getAddresses().observeForever { addresses ->
            mutableAddresses.postValue(addresses)
        }
    }


    /**
     * apply returns its receiver, so the caller gets the network result unchanged whatever its
     * status. Only a SUCCESS result triggers persistAddresses.
     */
    override suspend fun getAddressesByUserID():NetworkResource<List<SaveAddress>> = coroutineScope {
        addressNetworkDataSource.getAddresseesByUserID().apply {
            if (this.status==Status.SUCCESS){
                persistAddresses(this.data)
            }
        }
    }

    /**
     * No id is sent here, the server assigns one; the zip code is sent here but not on update.
     */
    override suspend fun addAddress(address: AddressEntity): NetworkResource<SaveAddress> {
        // When a nullable entity field is null, toString() sends the text "null" rather than
        // leaving the field out. The address field carries the country text. The coordinates are
        // sent both as lat/lng and inside gis, and the three consent flags are always true.
        val addressRequest = SaveAddress(
            address1 = address.address1.toString(),
            address2 = address.address2.toString(),
            city = address.city.toString(),
            province = address.province.toString(),
            phone = address.phone.toString(),
            firstName = address.firstName,
            lastName = address.lastName,
            address = address.country.toString(),
            lat = address.latitude,
            lng = address.longitude,
            contractOfService = true,
            termsOfService = true,
            verifyFlag = true,
            id = null,
            province_code = address.provinceCode.toString(),
            _country_code = address.iso.toString(),
            _country = address.country.toString(),
            gis = GIS(address.latitude,address.longitude),
            zipCode = address.zipCode.toString()
        )
        return addressNetworkDataSource.addAddress(addressRequest)
    }

    /**
     * Unlike addAddress, this takes the country code from countryCode instead of iso and sets no
     * zipCode. The entity id goes as a separate string argument, so a null id becomes "null".
     */
    override suspend fun updateAddress(address: AddressEntity): NetworkResource<SaveAddress> {
        val newSaveAddressData = SaveAddress(
            address1 = address.address1.toString(),
            address2 = address.address2.toString(),
            city = address.city.toString(),
            province = address.province.toString(),
            phone = address.phone.toString(),
            firstName = address.firstName,
            lastName = address.lastName,
            address = address.country.toString(),
            lat = address.latitude,
            lng = address.longitude,
            contractOfService = true,
            termsOfService = true,
            verifyFlag = true,
            id = null,
            province_code = address.provinceCode.toString(),
            _country_code = address.countryCode.toString(),
            _country = address.country.toString(),
            gis = GIS(address.latitude,address.longitude)
        )
        return addressNetworkDataSource.updateAddress(newSaveAddressData, address.id.toString())
    }

    /**
     * Runs the DAO read on Dispatchers.IO, so callers may call this from the main thread.
     */
    override suspend fun getLocalAddressById(addressId: Long): AddressEntity  = withContext(Dispatchers.IO){
        return@withContext addressesDao.getAddressById(addressId)
    }

    /**
     * Deletes only on the server. The local row stays until the next successful
     * getAddressesByUserID replaces the table.
     */
    override suspend fun removeAddress(address: Long): NetworkResource<Boolean> {
        return addressNetworkDataSource.removeAddress(address)
    }

    /**
     * withContext(coroutineContext) keeps the caller's own context, so the lookup runs on whatever
     * dispatcher the caller is on.
     */
    override suspend fun findPlaces(query: String, token: AutocompleteSessionToken) = coroutineScope {
        withContext(coroutineContext) {
            addressNetworkDataSource.findPlaces(query, token)
        }
    }

    override suspend fun findPlaceByName(name: String): Address? {
        return addressNetworkDataSource.findPlaceByName(name)
    }

    /**
     * An IOException from the coordinate lookup becomes null, the same result as no match. Other
     * exceptions still propagate.
     */
    override suspend fun findPlaceByLatLng(latLng: LatLng): Address? = coroutineScope {
        withContext(coroutineContext){
            try {
                addressNetworkDataSource.findPlaceByLatLng(latLng)
            }catch (e: IOException){
                null
            }
        }
    }

    override suspend fun findPlaceById(placeId: String) = addressNetworkDataSource.findPlaceById(placeId)

    override suspend fun listProvinces(): NetworkResource<ProvincesResponse> {
        return addressNetworkDataSource.listProvinces()
    }


    /**
     * Replaces the stored addresses with the server list. Null data leaves the stored rows as they
     * are.
     */
    private fun persistAddresses(data: List<SaveAddress>?) = executeBackground {
        if (data != null) {

            // clearAddresses runs first. Each entity still held in the addresses LiveData is then
            // deleted individually, so old rows are removed before the insert.
            addressesDao.clearAddresses()

            addresses.value?.forEach { address ->
                addressesDao.deleteAddress(address)
            }

            data.map { address ->
                address.lat = address.gis.lat
                address.lng = address.gis.lng
                // Converts through a JSON round trip, so fields are matched by serialized name and
                // response fields missing from AddressEntity are dropped.
                Gson().fromJson(
                    Gson().toJson(address),
                    AddressEntity::class.java
                )
            }.also {
                // The whole converted list is inserted in a single call.
                addressesDao.insertAddresses(it)
            }
        }
    }

}
