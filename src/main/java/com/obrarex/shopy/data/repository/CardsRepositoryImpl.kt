/*
 * Serves the card operations by passing each call and its argument straight to
 * cardNetworkDataSource. It returns the NetworkResource produced there without inspecting its
 * status. Adding a card sends pathReturn as given, and retrying a payment forwards the
 * RetryPaymentBody unchanged.
 */
package com.obrarex.shopy.data.repository

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.data.db.CardsDao
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.RetryPaymentBody
import com.obrarex.shopy.data.network.data_source.CardNetworkDataSource

class CardsRepositoryImpl(
    private val cardsDao: CardsDao,
    private val cardNetworkDataSource: CardNetworkDataSource,
    private val sessionProvider: SessionProvider
) : CardsRepository {

    override suspend fun getMyCards(): NetworkResource<List<CardResponse>?> =
        cardNetworkDataSource.listCards()

    override suspend fun postAddCard(pathReturn: String): NetworkResource<String?> =
        cardNetworkDataSource.addCard(pathReturn)

    override suspend fun postRetryPayment(body: RetryPaymentBody) : NetworkResource<String?> =
        cardNetworkDataSource.postRetryPayment(body)
}
