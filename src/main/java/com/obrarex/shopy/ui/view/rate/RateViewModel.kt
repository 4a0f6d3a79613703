package com.obrarex.shopy.ui.view.rate

import androidx.lifecycle.ViewModel
import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.RateBody
import com.obrarex.shopy.data.repository.RateRepository

/**
 * Sends the rating of an order; the result is passed through unchanged.
 */
class RateViewModel(private val rateRepository: RateRepository) : ViewModel() {

    /**
     * A failed call comes back as a NetworkResource rather than an exception.
     */
    suspend fun rateService(orderNumber: String, rateBody: RateBody): NetworkResource<Any> =
        rateRepository.rateService(orderNumber, rateBody)
}
