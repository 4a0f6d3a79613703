/*
 * Declares the contract for fetching the status entries of a tracking code as a NetworkResource.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus

interface  TrackingNetworkDataSource{
    suspend fun getData(tracking: String): NetworkResource<List<CCRStatus>>
}
