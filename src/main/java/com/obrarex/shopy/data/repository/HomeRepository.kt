/*
 * Declares four suspend calls, each wrapped in a NetworkResource. fetchHomeFeed and
 * fetchLocalHomeFeed both return a HomeFeedResponse, getAllGroups returns a HomeGroupResponse, and
 * getMyGroups returns a plain list of GroupData.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeGroupResponse

interface HomeRepository {

    suspend fun fetchHomeFeed(): NetworkResource<HomeFeedResponse>

    suspend fun fetchLocalHomeFeed(): NetworkResource<HomeFeedResponse>

    suspend fun getAllGroups(): NetworkResource<HomeGroupResponse>

    suspend fun getMyGroups() : NetworkResource<List<GroupData>>

}
