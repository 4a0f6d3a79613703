/*
 * Declares submitting a rating body for an order number, returning an untyped NetworkResource.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.body.RateBody

interface RateRepository {

    suspend fun rateService(
        orderNumber: String,
        rateBody: RateBody
    ): NetworkResource<Any>

}
