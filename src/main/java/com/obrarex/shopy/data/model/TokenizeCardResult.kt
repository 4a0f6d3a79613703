/*
 * Pairs a card tokenization checkout order result with its checkout request data, so both travel
 * as one value.
 */
package com.obrarex.shopy.data.model

import com.valrivex.sdk.api.models.CheckoutRequestData
import com.valrivex.sdk.models.ValriVexTokenizeCardCheckoutOrderResult

data class TokenizeCardResult(val valriVexCardOrderResult: ValriVexTokenizeCardCheckoutOrderResult,
                              val checkoutRequestData: CheckoutRequestData)
