/*
 * Pairs a new password with its confirmation, which is written under the confirm key.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
	@SerializedName("password")
	val password: String,

	@SerializedName("confirm")
	val passwordConfirmation: String
)
