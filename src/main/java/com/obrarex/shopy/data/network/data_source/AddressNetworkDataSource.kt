/*
 * Declares the suspend operations for addresses: saving, listing, updating and removing addresses
 * on the server, place search and geocoding lookups, and listing provinces. Server calls return
 * NetworkResource wrappers, while place and geocoding lookups return library objects directly,
 * nullable where a lookup may find nothing.
 */
package com.obrarex.shopy.data.network.data_source

import android.location.Address

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.addresses.ProvincesResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

interface AddressNetworkDataSource {

    suspend fun addAddress(address: SaveAddress): NetworkResource<SaveAddress>

    suspend fun getAddresseesByUserID(): NetworkResource<List<SaveAddress>>

    suspend fun updateAddress(address: SaveAddress, addressId: String): NetworkResource<SaveAddress>

    /**
     * Takes the address id as a Long, while updateAddress takes its id as a String.
     */
    suspend fun removeAddress(address: Long): NetworkResource<Boolean>

    suspend fun findPlaces(query: String, token: AutocompleteSessionToken): FindAutocompletePredictionsResponse

    suspend fun findPlaceByName(name: String): Address?

    suspend fun findPlaceByLatLng(latLng: LatLng): Address?
    suspend fun findPlaceById(placeId: String): com.google.android.libraries.places.api.model.Place?

    suspend fun listProvinces(): NetworkResource<ProvincesResponse>

}
