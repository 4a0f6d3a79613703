/*
 * Implements rate submission by passing the order number and rate body unchanged to the network
 * data source and returning its result.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.network.api.model.body.RateBody
import com.obrarex.shopy.data.network.data_source.RateNetworkDataSource

class RateRepositoryImpl(private val rateNetworkDataSource: RateNetworkDataSource) :
    RateRepository {
    override suspend fun rateService(orderNumber: String, rateBody: RateBody) =
        rateNetworkDataSource.rateService(orderNumber, rateBody)
}
