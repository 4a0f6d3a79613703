/*
 * Implements the card calls by starting a deferred request on shopyApiService, suspending on
 * await, and turning the response into a success or error NetworkResource. Each method reads the
 * response the same way: on success it takes the data field of the body, and otherwise it hands
 * the error body text to MainErrorResponse.parseError.
 */
package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.NetworkResource
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse
import com.obrarex.shopy.data.network.api.model.response.success.CardResponse
import com.obrarex.shopy.data.network.api.model.response.success.RetryPaymentBody

/**
 * Card calls go through shopyApiService; valriVexNetworkDataSource is held but no method here
 * calls it.
 */
class CardNetworkDataSourceImpl(
    private val shopyApiService: ShopyApiService,
    private val valriVexNetworkDataSource: ValriVexNetworkDataSource
) : CardNetworkDataSource {

    override suspend fun listCards(): NetworkResource<List<CardResponse>> {
        // The request is only created here; the next line suspends until it completes.
        val mediaList = shopyApiService.myCardsAsync()
        val response = mediaList.await()
        return if (response.isSuccessful) {
            // Because of the safe call, a successful response with no body or no data still yields
            // success, carrying null.
            NetworkResource.success(response.body()?.data)
        } else {
            // The error body is read once with string(), and a missing error body passes null to
            // parseError.
            NetworkResource.error(MainErrorResponse.parseError(response.errorBody()?.string()))
        }
    }

    override suspend fun addCard(pathReturn: String): NetworkResource<String> {
        val authResponse = shopyApiService.addCardAsync(pathReturn).await()

        return if (authResponse.isSuccessful) {
            // Only the url from the returned data is kept; a missing body, data or url gives a
            // success holding null.
            NetworkResource.success(authResponse.body()?.data?.url)
        } else {
            NetworkResource.error(MainErrorResponse.parseError(authResponse.errorBody()?.string()))
        }
    }

    override suspend fun postRetryPayment(body: RetryPaymentBody): NetworkResource<String> {
        // Same flow as addCard, with the retry body in place of the return path.
        val authResponse = shopyApiService.retryPaymentAsync(body).await()
        return if (authResponse.isSuccessful) {
            NetworkResource.success(authResponse.body()?.data?.url)
        } else {
            // Failures go through the same error parsing as the other card calls.
            NetworkResource.error(MainErrorResponse.parseError(authResponse.errorBody()?.string()))
        }
    }
}
