/*
 * Passes a tracking id straight to TrackingRepository.getTrackingData and returns its
 * NetworkResource of CCRStatus items. The view model keeps no state of its own, so each call,
 * including every pull to refresh, goes back to the repository.
 */
package com.obrarex.shopy.ui.view.ccr

import androidx.lifecycle.ViewModel

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus
import com.obrarex.shopy.data.repository.TrackingRepository

class CCRViewModel(private val repository: TrackingRepository) : ViewModel() {
    suspend fun getData(tracking: String): NetworkResource<out List<CCRStatus>> = repository.getTrackingData(tracking)
}
