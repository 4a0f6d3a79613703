/*
 * Declares name search, returning a network resource that wraps a list of search responses.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse

interface SearchRepository {
    suspend fun searchByName(name: String): NetworkResource<out List<SearchResponse>>
}
