/*
 * Declares three giveaway calls: list all giveaways, fetch one by id, and join one by id. Each
 * suspends and returns a NetworkResource of the matching body type.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.GiveawayDetailData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse

interface GiveawaysRepository {

    suspend fun allGiveaways() : NetworkResource<GiveawayData>

    suspend fun giveawayDetail(giveawayId: String) : NetworkResource<GiveawayDetailData>

    suspend fun joinGiveaway(giveawayId: String) : NetworkResource<JoinGiveawayResponse>

}
