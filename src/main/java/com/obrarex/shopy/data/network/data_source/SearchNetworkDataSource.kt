/*
 * Declares the contract for looking up search results by a name, returned as a NetworkResource
 * list.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse

interface SearchNetworkDataSource {
    suspend fun searchByName(name: String): NetworkResource<List<SearchResponse>>
}
