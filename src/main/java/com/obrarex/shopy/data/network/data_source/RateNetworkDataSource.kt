/*
 * Declares the contract for rating an order through the network and returning a NetworkResource.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.RateBody

interface RateNetworkDataSource {
    suspend fun rateService(
        orderNumber: String,
        rateBody: RateBody
    ): NetworkResource<Any>
}
