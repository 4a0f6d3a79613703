package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus

interface  TrackingNetworkDataSource{
    /**
     * Both the list and its entries are nullable, mirroring the response body.
     */
    suspend fun getData(tracking: String): NetworkResource<List<CCRStatus?>?>
}
