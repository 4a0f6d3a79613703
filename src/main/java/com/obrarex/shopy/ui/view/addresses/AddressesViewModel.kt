/*
 * Holds the state behind the address screens and talks to AddressesRepository for place lookups,
 * local addresses and the remote address list. Each remote call runs in a coroutine on uiScope,
 * and its result is posted to a LiveData of Event values: the address list, provinces, an add
 * confirmation, an error text, or a loader flag. The address list is kept in myDirectionsList, so
 * that picking a preferred address can rewrite the flags and post the same list again. Deleting an
 * address reloads the list through getAddresses, and a 401 response also signs the user out.
 */
package com.obrarex.shopy.ui.view.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrarex.shopy.R
import com.obrarex.shopy.app.Event
import com.obrarex.shopy.app.ShopyApplication
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.model.response.success.addresses.Province
import com.obrarex.shopy.data.network.api.model.response.success.addresses.SaveAddress
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.ui.adapter.bindableAdapter.BindableItemViewType
import com.obrarex.shopy.ui.adapter.bindableAdapter.DirectionIVT
import com.facebook.login.LoginManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AddressesViewModel(
    private val addressesRepository: AddressesRepository) : ViewModel() {

    /**
     * A SupervisorJob lets one failed child coroutine end without cancelling the others launched
     * on uiScope.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)


    private val mutableError = MutableLiveData<Event<String>>()
    val error: LiveData<Event<String>> = mutableError

    private val mutableProvinces = MutableLiveData<Event<List<Province>>>()
    val provinces: LiveData<Event<List<Province>>> = mutableProvinces

    private val mutableAddDirection = MutableLiveData<Event<Boolean>>()
    val addDirection: LiveData<Event<Boolean>> = mutableAddDirection

    /**
     * Holds the last mapped list; selectAddress relies on every item here being a DirectionIVT,
     * which mapMyDirections guarantees.
     */
    private var myDirectionsList : List<BindableItemViewType> = mutableListOf()
    private val mutableMyDirections = MutableLiveData<Event<List<BindableItemViewType>>>()
    val myDirections: LiveData<Event<List<BindableItemViewType>>> = mutableMyDirections

    private val mutableDeleteDirection = MutableLiveData<Event<Long>>()
    val deleteDirection: LiveData<Event<Long>> = mutableDeleteDirection

    private val mutableNavigateUpdateDirection = MutableLiveData<Event<Long>>()
    val navigateUpdateDirection: LiveData<Event<Long>> = mutableNavigateUpdateDirection

    private val mutableLoader = MutableLiveData<Event<Boolean>>()
    val loader: LiveData<Event<Boolean>> = mutableLoader

    /**
     * Unlike the other state, this is exposed as mutable, so the UI can set it directly.
     */
    val selectedAddress = MutableLiveData<AddressEntity>()

    suspend fun findPlaces(query: String, token: AutocompleteSessionToken) = addressesRepository.findPlaces(query, token)

    suspend fun findPlaceByName(name: String) =  addressesRepository.findPlaceByName(name)

    suspend fun findPlaceByLatLng(latLng: LatLng) =  addressesRepository.findPlaceByLatLng(latLng)

    suspend fun findPlaceById(placeId: String) = addressesRepository.findPlaceById(placeId)

    suspend fun getLocalAddressById(addressId: Long) = addressesRepository.getLocalAddressById(addressId)

    /**
     * Returns the launched Job at once rather than waiting for the request to finish.
     */
    suspend fun getAddresses() = uiScope.launch {
        val response = addressesRepository.getAddressesByUserID()
        when {
            // On success with a null body, nothing is posted and the list stays unchanged.
            response.isSuccessful -> response.data?.let { mapMyDirections(it)}

            // An HTTP 401 is treated as an expired session: the error is shown, then both the
            // Firebase and the Facebook login are closed.
            response.code == 401 -> {
                mutableError.postValue(Event(ShopyApplication.appContext.getString(R.string.text_error_token_expired)))

                // Close the local session
                FirebaseAuth.getInstance().signOut()
                LoginManager.getInstance().logOut()
            }

            else -> mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    private fun mapMyDirections(data: List<SaveAddress>) {
        myDirectionsList = data.map{
            // An address without an id gets 0L, so several such rows would share that id when the
            // preferred flag is matched.
            DirectionIVT(it.id?: 0L,
                it.address1,
                "${it.address2}, ${it.city}, ${it.zip}",
                it.default,
                LatLng(it.gis.lat, it.gis.lng),
                onPreferred = this@AddressesViewModel::selectAddress,
                onEdit = { mutableNavigateUpdateDirection.postValue(Event(it.id)) },
                onDelete ={ mutableDeleteDirection.postValue(Event(it.id)) }
            )
        }.toMutableList()
        // The same list object is posted again later by selectAddress after its flags change.
        mutableMyDirections.postValue(Event(myDirectionsList))
    }

    // Mark an address as preferred and save it
    private fun selectAddress(item: DirectionIVT) = uiScope.launch {
        mutableLoader.postValue(Event(true))
        // Update preferred
        myDirectionsList.forEach { (it as DirectionIVT).preferred = it.id == item.id }

        // Posts the updated flags before any network work, so the list changes even if the save
        // fails.
        mutableMyDirections.postValue(Event(myDirectionsList))

        // If no local address has this id, no update is sent, but the loader is still cleared.
        val address = getLocalAddressById(item.id)
        // update
        address?.let {
            val edit = editAddress(it)
            // Only a failed update is reported; a successful one posts nothing besides clearing
            // the loader.
            if (!edit.isSuccessful) {
                mutableError.postValue(Event(edit.error?.message.toString()))
            }
        }
        // The loader is cleared once the update attempt ends, whatever its outcome.
        mutableLoader.postValue(Event(false))


    }

    // Delete address
    suspend fun removeAddress(address: Long) = uiScope.launch {
        val response = addressesRepository.removeAddress(address)
        // A successful delete triggers a full reload, which then reposts myDirections.
        if (response.isSuccessful) {
            getAddresses()
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    // Save an address
    fun addAddress(address: AddressEntity) = uiScope.launch {
        val response = addressesRepository.addAddress(address)
        // Posts only a success signal; the list is not refreshed here.
        if (response.isSuccessful) {
            mutableAddDirection.postValue(Event(true))
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }

    /**
     * Returns the repository response directly, so callers such as selectAddress decide how to
     * report failure.
     */
    suspend fun editAddress(address: AddressEntity) = addressesRepository.updateAddress(address)

    // List provinces
    suspend fun listProvinces() = uiScope.launch {
        val response = addressesRepository.listProvinces()
        if (response.isSuccessful) {
            // Posts the province list from the response body, and nothing if the body is null.
            response.data?.let { mutableProvinces.postValue(Event(it.provinces)) }
        } else {
            mutableError.postValue(Event(response.error?.message.toString()))
        }
    }


}
