/*
 * Exposes name search to the screen as a suspend call that passes the name unchanged to
 * SearchRepository and returns its NetworkResource-wrapped list of results.
 */
package com.obrarex.shopy.ui.view.home.search

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.search.SearchResponse
import com.obrarex.shopy.data.repository.SearchRepository

class HomeSearchViewModel(private val searchRepository: SearchRepository): ViewModel() {

    suspend fun searchByName(name: String): NetworkResource<List<SearchResponse>> =
        searchRepository.searchByName(name)

}
