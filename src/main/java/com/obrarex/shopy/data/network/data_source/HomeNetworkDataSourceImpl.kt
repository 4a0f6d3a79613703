/*
 * Turns three home-screen API calls into NetworkResource values. Each method awaits the service's
 * deferred HTTP response. A successful body, or its data field, goes to success; otherwise the
 * error body text is parsed into a MainErrorResponse and passed to error.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.GroupData
import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.HomeGroupResponse

class HomeNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService
) : HomeNetworkDataSource {

    override suspend fun fetchHomeFeed(): NetworkResource<HomeFeedResponse> {
        // Exceptions thrown by the call or by await are not caught here, so they reach the caller.
        val response = shopyApiService.getHomeAsync().await()
        return if (response.isSuccessful) {
            val result = response.body()
            // A successful response with an empty body passes null to success.
            NetworkResource.success(result)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        }
    }

    override suspend fun getMyGroups(): NetworkResource<List<GroupData>> {
        val response = shopyApiService.getMyGroupsAsync().await()
        return if (response.isSuccessful) {
            val result = response.body()
            // Only the body's data field is returned, and a null body yields success(null).
            NetworkResource.success(result?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        }
    }

    override suspend fun getAllGroups(): NetworkResource<HomeGroupResponse> {
        val response = shopyApiService.getAllGroupsAsync(20).await()
        return if (response.isSuccessful) {
            val result = response.body()
            // The response wrapper's data field is the HomeGroupResponse itself, so it is
            // unwrapped just as in getMyGroups.
            NetworkResource.success(result?.data)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        }
    }
}
