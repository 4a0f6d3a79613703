package com.obrarex.shopy.data.network.data_source

import com.obrarex.shopy.data.model.TokenizeCardResult
import com.obrarex.shopy.data.network.api.model.response.success.ValriVexSessionTokenResponse
import com.valrivex.sdk.exceptions.ConfigurationException
import com.valrivex.sdk.exceptions.ValriVexException
import com.valrivex.sdk.models.ValriVexCreditCard

/**
 * Card tokenization goes through the ValriVex SDK, using a session token obtained from the API
 * first.
 */
interface ValriVexNetworkDataSource {
    /**
     * May throw SDK exceptions instead of wrapping them, and may return null.
     */
    @Throws(ConfigurationException::class, ValriVexException::class)
    suspend fun tokenizeCard(card: ValriVexCreditCard, valriVexSessionTokenResponse: ValriVexSessionTokenResponse):TokenizeCardResult? 
    suspend fun getKount(sessionId: String): String?
}
