package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.StoresResponse
import com.google.android.gms.maps.model.LatLng

interface StoreNetworkDataSource {
    /**
     * Null filters and location are left out of the query; favorites travels as its string form.
     * currentPage selects a fixed page of ten.
     */
    suspend fun getStoresByFromSection(
        query: String?,
        shipping_id: String?,
        taxonId: String?,
        favorites: Boolean,
        myLocation: LatLng?,
        currentPage: Int
    ): NetworkResource<StoresResponse>

    /**
     * Unlike the others, failures here never throw; a null id ends in an error resource.
     */
    suspend fun fetchStoreById(id: String?): NetworkResource<HomeFeedResponse>
}
