/*
 * Implements the giveaway data source by awaiting each ShopyApiService call and mapping its HTTP
 * response onto a NetworkResource. Success returns the parsed body, which may be null. Failure
 * returns a MainErrorResponse that holds only the status code and an empty message. Unlike the
 * event data source, this class never reads the error body, so any details the server sends are
 * not kept.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.GiveawayData
import com.obrarex.shopy.data.network.api.model.body.GiveawayDetailData
import com.obrarex.shopy.data.network.api.model.body.JoinGiveawayResponse
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse

class GiveawaysNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService
) : GiveawaysNetworkDataSource {

    override suspend fun allGiveaways(): NetworkResource<GiveawayData> {
        shopyApiService.allGiveaways().let {
            var responseData: GiveawayData? = null
            val response = it.await()
            if (response.isSuccessful) {
                responseData = response.body()
                return NetworkResource.success(responseData)
            } else {
                // A 404 reply, for example, yields MainErrorResponse(404, ""), so callers can
                // branch on the code but get no message text.
                val error = MainErrorResponse(response.code(),"")
                return NetworkResource.error(error)
            }
        }
    }

    override suspend fun giveawayDetail(giveawayId: String): NetworkResource<GiveawayDetailData> {
        shopyApiService.giveawayDetail(giveawayId).let {
            var responseData: GiveawayDetailData? = null
            val response = it.await()
            if (response.isSuccessful) {
                responseData = response.body()
                return NetworkResource.success(responseData)
            } else {
                val error = MainErrorResponse(response.code(),"")
                return NetworkResource.error(error)
            }
        }
    }

    override suspend fun joinGiveaway(giveawayId: String): NetworkResource<JoinGiveawayResponse> {
        // Uses the same success and error mapping as the two calls above, so a 2xx reply with an
        // empty body still counts as success with null data.
        shopyApiService.joinGiveaway(giveawayId).let {
            var responseData: JoinGiveawayResponse? = null
            val response = it.await()
            if (response.isSuccessful) {
                responseData = response.body()
                return NetworkResource.success(responseData)
            } else {
                val error = MainErrorResponse(response.code(),"")
                return NetworkResource.error(error)
            }
        }
    }


}
