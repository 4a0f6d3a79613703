/*
 * Gives store screens a ViewModel whose suspend methods hand their arguments unchanged to
 * StoreRepository, so paging, filtering and lookup rules all live there and each call must run
 * inside a coroutine.
 */
package com.obrarex.shopy.ui.view.store

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.repository.StoreRepository
import com.google.android.gms.maps.model.LatLng

class StoreViewModel (private val storeRepository: StoreRepository) : ViewModel(){

    val homeFeedResponse = MutableLiveData<HomeFeedResponse>()

    /**
     * All six filters, nulls included, pass through in order, and currentPage is not checked here.
     */
    suspend fun fetchStores(
        q: String?,
        shippingId: String?,
        taxonId: String?,
        favorites: Boolean,
        myLocation: LatLng?,
        currentPage: Int
    ) =
        storeRepository.fetchStores(q,shippingId,taxonId,favorites,myLocation,currentPage)

    suspend fun fetchStoreById(id: String?) =
        storeRepository.fetchStoreById(id)

}
