/*
 * Sends one coupon code under the snake_case coupon_code JSON key.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class CouponCodeBody(
	@SerializedName("coupon_code")
	val couponCode: String
)
