/*
 * Declares the giveaway calls the network layer offers: list all giveaways, fetch one by id and
 * join one by id, each suspending and reporting its outcome through NetworkResource.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.GiveawayDetailData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse

interface GiveawaysNetworkDataSource {
    suspend fun allGiveaways(): NetworkResource<GiveawayData>
    suspend fun giveawayDetail(giveawayId: String): NetworkResource<GiveawayDetailData>
    suspend fun joinGiveaway(giveawayId: String): NetworkResource<JoinGiveawayResponse>
}
