/*
 * Declares the address operations the app uses: server-side create, read, update and delete of
 * addresses, each returning a NetworkResource, plus a locally stored list exposed as LiveData. It
 * also declares place lookups by text query, name, coordinates or place id, and a province
 * listing.
 */
package com.obrarex.shopy.data.repository

import android.location.Address

import androidx.lifecycle.LiveData

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.model.response.success.addresses.ProvincesResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

interface AddressesRepository {
    /**
     * Observable list of locally stored address entities, kept apart from the server results
     * returned by the suspend calls.
     */
    val addresses: LiveData<List<AddressEntity>>
    suspend fun getAddressesByUserID(): NetworkResource<List<SaveAddress>>
    suspend fun addAddress(address: AddressEntity):NetworkResource<SaveAddress>
    suspend fun updateAddress(address: AddressEntity):NetworkResource<SaveAddress>
    suspend fun getLocalAddressById(addressId:Long):AddressEntity
    suspend fun removeAddress(address: Long):NetworkResource<Boolean>
    /**
     * The Places session token groups these autocomplete queries with a later place selection as
     * one session.
     */
    suspend fun findPlaces(query:String, token: AutocompleteSessionToken):FindAutocompletePredictionsResponse
    suspend fun findPlaceByName(name:String):Address?
    suspend fun findPlaceByLatLng(latLng: LatLng):Address?
    /** The details (position, locality, province, zip) of a place picked from the predictions. */
    suspend fun findPlaceById(placeId: String): com.google.android.libraries.places.api.model.Place?
    suspend fun listProvinces():NetworkResource<ProvincesResponse>
}
