/*
 * Implements tracking lookup by calling the data source's getData with the tracking value and
 * returning its resource.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.network.data_source.TrackingNetworkDataSource

class TrackingRepositoryImpl(private val dataSource: TrackingNetworkDataSource) :
    TrackingRepository {
    override suspend fun getTrackingData(tracking: String) =
        dataSource.getData(tracking)
}
