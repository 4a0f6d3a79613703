/*
 * Declares the card operations: listing saved cards, starting a card addition with a return path,
 * and retrying a payment. Each returns a NetworkResource whose data may be null.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.RetryPaymentBody

interface CardsRepository {
    suspend fun getMyCards(): NetworkResource<List<CardResponse>?>
    suspend fun postAddCard(pathReturn: String): NetworkResource<String?>
    suspend fun postRetryPayment(body: RetryPaymentBody) : NetworkResource<String?>
}
