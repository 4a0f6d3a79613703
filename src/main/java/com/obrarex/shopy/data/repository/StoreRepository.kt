/*
 * Declares store lookups: a filtered, paged store list and a single store's home feed by id.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.StoresResponse
import com.google.android.gms.maps.model.LatLng

interface StoreRepository {
    /**
     * Every filter except favorites may be null, and currentPage selects the page to request.
     */
    suspend fun fetchStores(
        q: String?,
        shippingId: String?,
        taxonId: String?,
        favorites: Boolean,
        myLocation: LatLng?,
        currentPage: Int
    ): NetworkResource<StoresResponse>

    suspend fun fetchStoreById(
        id: String?
    ): NetworkResource<HomeFeedResponse>
}
