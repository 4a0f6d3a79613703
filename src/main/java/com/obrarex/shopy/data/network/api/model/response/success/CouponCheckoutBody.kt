/*
 * Pairs a checkout id with a discount code, which Gson maps to same-named JSON keys.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class CouponCheckoutBody (
    @SerializedName("checkoutId") var checkoutId: String,
    @SerializedName("discountCode") var discountCode: String
)
