package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.StoresResponse
import com.google.android.gms.maps.model.LatLng

interface StoreNetworkDataSource {
    /**
     * Null location sends no coordinates; favorites travels as its string form. currentPage
     * selects a fixed page of ten.
     */
    suspend fun getStoresByFromSection(
        query: String,
        shipping_id: String,
        taxonId: String,
        favorites: Boolean,
        myLocation: LatLng?,
        currentPage: Int
    ): NetworkResource<StoresResponse>

    /**
     * Unlike the others, failures here never throw.
     */
    suspend fun fetchStoreById(id: String): NetworkResource<HomeFeedResponse>
}
