/*
 * Implements GiveawaysRepository by calling GiveawaysNetworkDataSource and then rebuilding each
 * result instead of passing it through. A successful result is rewrapped with
 * NetworkResource.success around its data. A failed one becomes a NetworkResource.error that holds
 * a new MainErrorResponse. All three methods use this same mapping.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.GiveawayDetailData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.data_source.GiveawaysNetworkDataSource

class GiveawaysRepositoryImpl(
    private val giveawaysNetworkDataSource: GiveawaysNetworkDataSource
) : GiveawaysRepository {

    override suspend fun allGiveaways(): NetworkResource<GiveawayData> {

        return giveawaysNetworkDataSource.allGiveaways().run {
            if (isSuccessful) {
                NetworkResource.success(this.data)
            } else {
                // Only the status code carries over into the new error, and a null code falls back
                // to 500. For example, a failure with code 404 yields 404, while one with no code
                // yields 500.
                NetworkResource.error(MainErrorResponse(code ?: 500, ""))
            }
        }
    }

    override suspend fun giveawayDetail(giveawayId: String): NetworkResource<GiveawayDetailData> {
        return giveawaysNetworkDataSource.giveawayDetail(giveawayId).run {
            if (isSuccessful) {
                NetworkResource.success(this.data)
            } else {
                NetworkResource.error(MainErrorResponse(code ?: 500, ""))
            }
        }
    }

    override suspend fun joinGiveaway(giveawayId: String): NetworkResource<JoinGiveawayResponse> {
        return giveawaysNetworkDataSource.joinGiveaway(giveawayId).run {
            if (isSuccessful) {
                NetworkResource.success(this.data)
            } else {
                NetworkResource.error(MainErrorResponse(code ?: 500, ""))
            }
        }
    }

}
