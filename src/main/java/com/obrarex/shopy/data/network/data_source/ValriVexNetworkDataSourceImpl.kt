/*
 * Bridges two callback-based payment SDK operations into suspend functions by wrapping each in
 * suspendCancellableCoroutine. tokenizeCard copies the caller's card and the session token into
 * SDK request objects and builds checkout request data from an environment-specific instance. It
 * then starts the checkout and resumes with a TokenizeCardResult or an exception from the
 * callbacks. getKount asks the SDK to collect data for a session and resumes with the returned
 * string or a GenerateKountException. Every resume is guarded by isActive.
 */
package com.obrarex.shopy.data.network.data_source

import android.content.Context

import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.model.TokenizeCardResult
import com.obrarex.shopy.data.network.api.ValriVexProvider
import com.obrarex.shopy.data.network.api.model.response.success.ValriVexSessionTokenResponse
import com.valrivex.sdk.api.ValriVexAPI
import com.valrivex.sdk.api.exceptions.ValriVexAPIException
import com.valrivex.sdk.api.models.CardData
import com.valrivex.sdk.api.models.CardExpirationDate
import com.valrivex.sdk.api.models.CardInfo
import com.valrivex.sdk.api.models.TokenizeCardCheckoutResponseData
import com.valrivex.sdk.api.models.TokenizeCardOrderResponseData
import com.valrivex.sdk.exceptions.ConfigurationException
import com.valrivex.sdk.exceptions.ValriVexException
import com.valrivex.sdk.models.ValriVexCreditCard
import com.valrivex.sdk.models.ValriVexOrderResult
import com.valrivex.sdk.models.ValriVexOrderSecurityInfo
import com.valrivex.sdk.models.ValriVexTokenizeCardCheckoutOrderResult
import com.valrivex.sdk.models.ValriVexTokenizeCardOrderInfo

import com.obrarex.shopy.internal.GenerateKountException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import org.koin.core.KoinComponent

class ValriVexNetworkDataSourceImpl(
    private val context: Context,
    private val valriVexProvider: ValriVexProvider,
    private val preferencesUtils: PreferencesUtils,
) : ValriVexNetworkDataSource, KoinComponent {

    /**
     * Suspends until one of the checkout callbacks fires or a caught exception is raised; the
     * result pairs the tokenized card with the request data that produced it.
     */
    override suspend fun tokenizeCard(
        card: ValriVexCreditCard,
        valriVexSessionTokenResponse: ValriVexSessionTokenResponse,
    ): TokenizeCardResult = suspendCancellableCoroutine { continuation ->

        val securityInfo = ValriVexOrderSecurityInfo(
            valriVexSessionTokenResponse.session,
            valriVexSessionTokenResponse.token,
        )
        // orderResult holds the security info that baseOrderResponseData below reads its session
        // and token from.
        val orderResult = ValriVexOrderResult().apply {
            this.securityInfo = securityInfo
        }

        val tokenizeOrderInfo = ValriVexTokenizeCardOrderInfo()
        // Each call generates a new random request id for the order info.
        tokenizeOrderInfo.generateRandomRequestId()
        orderResult.orderInfo = tokenizeOrderInfo
        // Copies each card field one to one into the SDK's CardData, including the nickname and
        // the separate expiration month and year.
        val creditCard = CardData().apply {
            cardInfo = CardInfo().apply {
                cardHolder = card.cardHolder
                cardNumber = card.cardNumber
                cvc = card.cvc
                nickname = card.nickname
                cardExpirationDate = CardExpirationDate().apply {
                    month = card.expirationMonth
                    year = card.expirationYear
                }
            }
        }
        // Session and token come from orderResult.securityInfo, so they equal the values in
        // valriVexSessionTokenResponse.
        val baseOrderResponseData = TokenizeCardOrderResponseData().apply {
            session = orderResult.securityInfo.session
            token = orderResult.securityInfo.token
        }
        // getIsDevelop picks the environment for building the request; the checkout below uses
        // ValriVexAPI.getInstance, which takes no such flag.
        val checkoutRequest = valriVexProvider.getValriVexInstance(
            context,
            preferencesUtils.getIsDevelop(),
        ).createCheckoutRequestData(creditCard, baseOrderResponseData)
        // Only ValriVexException and ConfigurationException thrown while starting the checkout are
        // turned into a failed resume; any other exception escapes from the coroutine block.
        try {
            val valriVexAPI = ValriVexAPI.getInstance(context)
            // The outcome arrives through the callback object below, which is what resumes the
            // suspended coroutine.
            valriVexAPI.checkoutTokenizeCardOrder(
                baseOrderResponseData,
                checkoutRequest,
                object : com.valrivex.sdk.api.utils.ResponseCallback<TokenizeCardCheckoutResponseData> {
                    override fun onSuccess(response: TokenizeCardCheckoutResponseData) {
                        try {
                            // bin, lastDigits and token come from the nested response.result; the
                            // remaining fields are read from the response itself.
                            val tokenizeCard = ValriVexTokenizeCardCheckoutOrderResult().apply {
                                this.bin = response.result.bin
                                this.brand = response.brand
                                this.callback = response.callback
                                this.expirationDate = response.expirationDate
                                this.lastDigits = response.result.lastDigits
                                this.nickname = response.nickname
                                this.signature = response.signature
                                this.status = response.status
                                this.token = response.result.token
                            }
                            // isActive is false once the coroutine is cancelled or already
                            // resumed, so a late or repeated callback does nothing instead of
                            // throwing on a second resume.
                            if (continuation.isActive) {
                                continuation.resume(TokenizeCardResult(tokenizeCard, checkoutRequest))
                            }
                        } catch (exc: IllegalStateException) {
                            // An IllegalStateException raised while reading the response is handed
                            // to the suspended caller rather than thrown out of the SDK callback.
                            if (continuation.isActive) {
                                continuation.resumeWithException(
                                    exc
                                )
                            }
                        }
                    }

                    // SDK errors reach the caller unchanged as ValriVexAPIException.
                    override fun onError(error: ValriVexAPIException) {
                        if (continuation.isActive) {
                            continuation.resumeWithException(
                                error
                            )
                        }
                    }
                }
            )
        } catch (exc: ValriVexException) {
            // This covers failures raised synchronously by getInstance or by starting the
            // checkout, before any callback runs.
            if (continuation.isActive) {
                continuation.resumeWithException(
                    exc
                )
            }
        } catch (exc: ConfigurationException) {
            if (continuation.isActive) {
                continuation.resumeWithException(
                    exc
                )
            }
        }
    }

    /**
     * Resumes with the string passed to onSuccess for the given session id, which may be null.
     */
    override suspend fun getKount(sessionId: String): String? = suspendCancellableCoroutine { continuation ->
        val valriVex = valriVexProvider.getValriVexInstance(context, preferencesUtils.getIsDevelop())
        // This ResponseCallback type differs from the checkout's and passes nullable strings for
        // both outcomes.
        valriVex.collectForSession(sessionId, object : com.valrivex.sdk.utils.ResponseCallback<String> {
            override fun onSuccess(response: String?) {
                if (continuation.isActive) {
                    continuation.resume(response)
                }
            }

            // A null reason becomes the text "null" through toString, so the exception is always
            // built with a message string.
            override fun onError(errorReason: String?) {
                if (continuation.isActive) {
                    continuation.resumeWithException(
                        GenerateKountException(errorReason.toString())
                    )
                }
            }

        })
    }
}
