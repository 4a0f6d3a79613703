/*
 * Implements name search by handing the name directly to the network data source and returning its
 * resource.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.network.data_source.SearchNetworkDataSource

class SearchRepositoryImpl(private val searchNetworkDataSource: SearchNetworkDataSource) :
    SearchRepository {
    override suspend fun searchByName(name: String) =
        searchNetworkDataSource.searchByName(name)
}
