/*
 * Implements store lookups by forwarding every argument unchanged to the store network data
 * source. The list query maps onto that source's section method and keeps the same parameter
 * order.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.network.data_source.StoreNetworkDataSource
import com.google.android.gms.maps.model.LatLng

class StoreRepositoryImpl(
    private val storeNetworkDataSource: StoreNetworkDataSource
) : StoreRepository {
    override suspend fun fetchStores(
        q: String?,
        shippingId: String?,
        taxonId: String?,
        favorites: Boolean,
        myLocation: LatLng?,
        currentPage: Int
    ) =
        storeNetworkDataSource.getStoresByFromSection(
            q,
            shippingId,
            taxonId,
            favorites,
            myLocation,
            currentPage
        )

    /**
     * A null id is passed through to the data source as is.
     */
    override suspend fun fetchStoreById(id: String?) =
        storeNetworkDataSource.fetchStoreById(id)
}
