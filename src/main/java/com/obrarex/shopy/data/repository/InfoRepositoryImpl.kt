/*
 * Keeps info entries in the local database and refreshes them from the network. getInfo stores its
 * argument in infoData, asks the network source to fetch, and returns the DAO's LiveData. Results
 * come back through downloadedInfo, which the init block observes and inserts into the DAO in the
 * background, so the returned LiveData updates after insertion.
 */
package com.obrarex.shopy.data.repository

import androidx.lifecycle.LiveData
import com.obrarex.shopy.data.db.InfoDao
import com.obrarex.shopy.data.db.entity.InfoEntity
import com.obrarex.shopy.data.network.api.model.response.success.InfoResponse
import com.obrarex.shopy.data.network.data_source.InfoNetworkDataSource
import com.obrarex.shopy.internal.extensions.executeBackground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InfoRepositoryImpl(
    private val infoNetworkDataSource: InfoNetworkDataSource,
    private val infoDao: InfoDao

) : InfoRepository {


    /**
     * This is the last query passed to getInfo. If it is empty, fetchInfo skips the network
     * request.
     */
    var infoData: String = ""

    init {
        infoNetworkDataSource.downloadedInfo.observeForever { newInfo ->
            persistFetchedInfo(newInfo)
        }
    }


    override suspend fun getInfo(data: String): LiveData<List<InfoEntity>> {
        // The fetch request and the DAO query both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            infoData = data
            initInfoData()
            return@withContext infoDao.getInfo()
        }
    }


    private fun persistFetchedInfo(fetchedInfo: InfoResponse) {
        executeBackground {
            infoDao.insert(fetchedInfo.info)
        }
    }


    private suspend fun initInfoData() {
        fetchInfo()
    }

    private suspend fun fetchInfo() {
        if (infoData.isNotEmpty())
            infoNetworkDataSource.fetchInfo(infoData)
    }


}
