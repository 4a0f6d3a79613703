/*
 * Declares the three home-screen network calls, each returning a NetworkResource; getMyGroups
 * yields a bare list of groups, while the other two yield response types.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeGroupResponse

interface HomeNetworkDataSource {
    suspend fun fetchHomeFeed(): NetworkResource<HomeFeedResponse>
    suspend fun getMyGroups(): NetworkResource<List<GroupData>>
    suspend fun getAllGroups(): NetworkResource<HomeGroupResponse>
}
