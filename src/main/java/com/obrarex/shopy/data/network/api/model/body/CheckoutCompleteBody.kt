/*
 * Holds the required kount string and an optional installments count.
 */
package com.obrarex.shopy.data.network.api.model.body

data class CheckoutCompleteBody(
    var kount: String,
    var installments: Int? = null
)
