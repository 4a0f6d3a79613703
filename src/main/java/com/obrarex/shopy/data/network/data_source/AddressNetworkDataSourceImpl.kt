/*
 * Implements the address data source over three backends: the shop API for address changes and
 * provinces, the Places client for autocomplete and place details, and Geocoder for name and
 * coordinate lookups. Each API method awaits a deferred Retrofit response and maps it to a
 * NetworkResource success or error. Callback-based Places tasks and blocking Geocoder calls are
 * turned into suspend functions with suspendCancellableCoroutine. The class keeps no mutable
 * state.
 */
package com.obrarex.shopy.data.network.data_source

import android.location.Address
import android.location.Geocoder

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.ProvincesResponse
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Two-letter country code that findPlaces uses to restrict autocomplete predictions.
 */
const val country = "cr"
class AddressNetworkDataSourceImpl (
    private val shopyApiService: ShopyApiService,
    private val placesClient: PlacesClient,
    private val geocoder: Geocoder
) : AddressNetworkDataSource{

    /**
     * On failure this passes on the parsed error body; on success it passes the whole response
     * body, not its data field as the other API calls do.
     */
    override suspend fun addAddress(address: SaveAddress): NetworkResource<SaveAddress> {

        val addAddress = shopyApiService.addAddressAsync(address).await()

        if (!addAddress.isSuccessful) {
            return NetworkResource.error(
                MainErrorResponse.parseError(
                    addAddress.errorBody()?.string()
                )
            )
        }

        return NetworkResource.success(addAddress.body())
    }

    override suspend fun getAddresseesByUserID(): NetworkResource<List<SaveAddress>> {

        val getAddressees = shopyApiService.getMyAddressAsync().await()

        if (!getAddressees.isSuccessful) {
            // The error body is not parsed here; only the HTTP status code is passed on.
            return NetworkResource.error(null, code = getAddressees.code())
        }

        // A null body and a null data field both give a success with null data.
        return NetworkResource.success(getAddressees.body()?.data)
    }

    override suspend fun updateAddress(
        address: SaveAddress,
        addressId: String
    ): NetworkResource<SaveAddress> {

        val addAddress = shopyApiService.updateAddressAsync(address, addressId).await()

        if (!addAddress.isSuccessful) {
            return NetworkResource.error(
                MainErrorResponse.parseError(
                    addAddress.errorBody()?.string()
                )
            )
        }

        return NetworkResource.success(addAddress.body()?.data)
    }

    override suspend fun removeAddress(address: Long): NetworkResource<Boolean> {

        val removeAddress = shopyApiService.removeAddressAsync(address).await()

        return if (removeAddress.isSuccessful) {
            NetworkResource.success(removeAddress.body()?.data)
        } else {
            NetworkResource.error(
                MainErrorResponse.parseError(
                    removeAddress.errorBody()?.string()
                )
            )
        }
    }

    /**
     * Turns the Places autocomplete task into a suspend call. Predictions are limited to addresses
     * in the fixed country, and the token groups successive queries into one autocomplete session.
     */
    override suspend fun findPlaces(
        query: String,
        token: AutocompleteSessionToken
    ): FindAutocompletePredictionsResponse = suspendCancellableCoroutine { continuation ->
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry(country)
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(token)
            .setQuery(query)
            .build()
        // The isActive checks skip resuming once the coroutine has been cancelled or already
        // resumed.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response ->
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }
            .addOnFailureListener { exception ->
                if (continuation.isActive) {
                    continuation.resumeWithException(exception)
                }
            }
    }

    /**
     * Runs the Geocoder lookup synchronously inside the block and asks for at most one match; a
     * null or empty result list gives null.
     */
    override suspend fun findPlaceByName(name: String): Address? = suspendCancellableCoroutine { continuation ->
        val address = try {
            geocoder.getFromLocationName(name, 1)?.firstOrNull()
        } catch (e: IOException) {
            if (continuation.isActive) {
                continuation.resumeWithException(e)
            }
            // This null only completes the try expression; the caller receives the exception.
            null
        }
        // No-op when the lookup already failed above
        if (continuation.isActive) {
            continuation.resume(address)
        }
    }

    /**
     * Follows the same synchronous pattern as findPlaceByName through getAddressByLatLng; an
     * IOException thrown there reaches the caller as an exception.
     */
    override suspend fun findPlaceByLatLng(latLng: LatLng): Address? = suspendCancellableCoroutine { continuation ->
        try {
            if (continuation.isActive) {
                continuation.resume(getAddressByLatLng(latLng))
            }
        } catch (e: IOException) {
            if (continuation.isActive) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Fetches details for a place id and requests every Place field. A failed fetch resumes with
     * null, so callers get null rather than an exception.
     */
    override suspend fun findPlaceById(placeId: String): com.google.android.libraries.places.api.model.Place? = suspendCancellableCoroutine { continuation ->
        val fields = com.google.android.libraries.places.api.model.Place.Field.values().toList()
        placesClient.fetchPlace(com.google.android.libraries.places.api.net.FetchPlaceRequest.newInstance(placeId, fields))
            .addOnSuccessListener { if (continuation.isActive) continuation.resume(it.place) }
            .addOnFailureListener { if (continuation.isActive) continuation.resume(null) }
    }

    /**
     * Returns the first geocoded address for the coordinates, or null when the result list is null
     * or empty; an IOException from Geocoder propagates to the caller.
     */
    @Throws(IOException::class)
    private fun getAddressByLatLng(latLng: LatLng): Address? {
        return geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull()
    }

    /**
     * Wraps the result as updateAddress does: the parsed error body on failure, the body's data
     * field on success.
     */
    override suspend fun listProvinces(): NetworkResource<ProvincesResponse> {

        val listProvinces = shopyApiService.listProvincesAsync().await()

        if (!listProvinces.isSuccessful) {
            return NetworkResource.error(
                MainErrorResponse.parseError(
                    listProvinces.errorBody()?.string()
                )
            )
        }

        return NetworkResource.success(listProvinces.body()?.data)
    }

}
