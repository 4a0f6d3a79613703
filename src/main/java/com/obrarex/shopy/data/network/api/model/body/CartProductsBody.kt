/*
 * Gathers checkout choices and cart lines into one body. Every field defaults to null, so callers
 * set only what applies, and SerializedName maps the fields to snake_case keys.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class CartProductsBody(
	@SerializedName("address_id")
	var addressId: String? = null,

	@SerializedName("payment_source_id")
	var cardId: String? = null,

	@SerializedName("payment_method_id")
	var paymentMethodId: String? = null,

	@SerializedName("shipping_method_id")
	var shippingMethodId: String? = null,

	@SerializedName("pay_with_store_credits")
	var payWithStoreCredits: Boolean? = null,

	@SerializedName("store_credits_to_spend")
	var storeCreditsToSpend: Double? = null,

	var installments: Int? = null,

	var products: List<CartProductBody>? = null
)
