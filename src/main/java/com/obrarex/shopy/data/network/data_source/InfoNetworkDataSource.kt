/*
 * Declares an info source that publishes fetched results through LiveData instead of returning
 * them.
 */
package com.obrarex.shopy.data.network.data_source

import androidx.lifecycle.LiveData

import com.obrarex.shopy.data.network.api.model.response.success.InfoResponse

interface InfoNetworkDataSource {
    val downloadedInfo: LiveData<InfoResponse>
    suspend fun fetchInfo(data: String)
}
