/*
 * Carries four string fields whose JSON keys match the property names, since none of them has a
 * SerializedName annotation.
 */
package com.obrarex.shopy.data.network.api.model.body

data class Auth(
	var provider: String,
	var uid: String,
	var name: String,
	var email: String
)
