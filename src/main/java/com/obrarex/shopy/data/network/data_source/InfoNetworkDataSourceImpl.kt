/*
 * Fetches info for a string argument and publishes it through a private MutableLiveData that is
 * exposed read-only. Callers observe downloadedInfo and then call fetchInfo.
 */
package com.obrarex.shopy.data.network.data_source

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData

import com.obrarex.shopy.data.network.api.InfoApiService
import com.obrarex.shopy.data.network.api.model.response.success.InfoResponse
import com.obrarex.shopy.internal.NoConnectivityException

class InfoNetworkDataSourceImpl(
    private val infoApiService: InfoApiService

) : InfoNetworkDataSource {

    private val _downloadedInfo = MutableLiveData<InfoResponse>()
    override val downloadedInfo: LiveData<InfoResponse>
        get() = _downloadedInfo

    override suspend fun fetchInfo(data: String) {
        try {
            val fetchedInfo = infoApiService
                .getInfoAsync(data)
                .await()
            // postValue can be called off the main thread, but observers may see only the latest
            // of several quick posts.
            _downloadedInfo.postValue(fetchedInfo)
        } catch (e: NoConnectivityException) {
            // Only NoConnectivityException is swallowed, which leaves the previous LiveData value
            // in place; other failures propagate to the caller.
            Log.e("Connectivity", "No internet connection.", e)
        }
    }
}
