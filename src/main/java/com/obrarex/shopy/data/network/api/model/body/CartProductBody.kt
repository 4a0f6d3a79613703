/*
 * Describes one cart line: the quantity of a variant, plus optional addons and a removal flag.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class CartProductBody(
	var quantity: Int,
	@SerializedName("variant_id")
	var variantId: Int,
	@SerializedName("_destroy")
	var delete: Boolean? = null,
	var addons: MutableList<ProductAddonBody>? = null
)
