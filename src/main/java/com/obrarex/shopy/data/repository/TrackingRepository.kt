/*
 * Declares tracking lookup, returning a list of status entries for a tracking value.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.CCRStatus

interface TrackingRepository {
    suspend fun getTrackingData(tracking: String): NetworkResource<out List<CCRStatus>>
}
