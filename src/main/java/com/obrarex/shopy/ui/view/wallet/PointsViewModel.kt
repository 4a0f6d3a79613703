/*
 * Gives the wallet screen its points data by passing the call straight to PointsRepository; the
 * ViewModel keeps no state or cache of its own.
 */
package com.obrarex.shopy.ui.view.wallet

import androidx.lifecycle.ViewModel

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.points.StoreCreditHistoryResponse
import com.obrarex.shopy.data.repository.PointsRepository

class PointsViewModel (private val pointsRepository: PointsRepository) : ViewModel() {

    suspend fun getMyPoints(): NetworkResource<StoreCreditHistoryResponse> {
        return pointsRepository.getMyPoints()
    }
}
