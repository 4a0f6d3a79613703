/*
 * Payment method identifiers; each constant's value string equals its own name.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class PaymentMethodsValues(val value: String) {
    TILOPAY("TILOPAY")
}
