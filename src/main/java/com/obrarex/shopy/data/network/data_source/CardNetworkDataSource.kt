/*
 * Declares the card calls for listing saved cards, adding a card and retrying a payment.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.RetryPaymentBody

interface CardNetworkDataSource {
    suspend fun listCards(): NetworkResource<List<CardResponse>>
    /**
     * In the implementation shown, the String returned here and by postRetryPayment is the url
     * from the response data.
     */
    suspend fun addCard(pathReturn: String): NetworkResource<String>
    suspend fun postRetryPayment(body: RetryPaymentBody): NetworkResource<String>
}
