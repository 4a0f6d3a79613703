/*
 * Serves the home feed and group lists from the network data source, and keeps a copy of each
 * successful home feed in preferences. A successful fetchHomeFeed saves its body through
 * persistHome, and fetchLocalHomeFeed reads the saved copy back. Group calls pass straight
 * through.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeGroupResponse
import com.obrarex.shopy.data.network.data_source.HomeNetworkDataSource

class HomeRepositoryImpl(
    private val homeNetworkDataSource: HomeNetworkDataSource,
    private val preferencesUtils: PreferencesUtils
) : HomeRepository {


    override suspend fun fetchHomeFeed(): NetworkResource<HomeFeedResponse> {
        val data = homeNetworkDataSource.fetchHomeFeed()

        // Only a successful, non-null body is saved, so a failed fetch keeps the previously saved
        // feed. The network result is returned unchanged either way.
        if (data.isSuccessful) {
            persistHome(data.data)
        }

        return data
    }


    private fun persistHome(data: HomeFeedResponse?) {
        data?.let {
            preferencesUtils.saveHome(it)
        }
    }

    override suspend fun fetchLocalHomeFeed(): NetworkResource<HomeFeedResponse> {
        return NetworkResource.success(preferencesUtils.getHome())
    }

    override suspend fun getMyGroups(): NetworkResource<List<GroupData>> {
        return homeNetworkDataSource.getMyGroups()
    }

    override suspend fun getAllGroups(): NetworkResource<HomeGroupResponse> {
        return homeNetworkDataSource.getAllGroups()
    }

}
