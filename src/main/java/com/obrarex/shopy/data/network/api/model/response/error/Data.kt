/*
 * Gson-mapped user record nested in ErrorResponse4. SerializedName ties the snake_case JSON keys
 * to the camelCase properties. Each Any? field accepts any JSON value: Gson gives null, a Double
 * for numbers, a String, a list or a map.
 */
package com.obrarex.shopy.data.network.api.model.response.error

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("avatar_url")
    var avatarUrl: String,
    @SerializedName("bill_address_id")
    var billAddressId: Any?,
    @SerializedName("default_address_id")
    var defaultAddressId: Any?,
    var email: String,
    var id: Any?,
    var name: String,
    var phone: Any?,
    var provider: String,
    @SerializedName("ship_address_id")
    var shipAddressId: Any?,
    @SerializedName("spree_api_key")
    var spreeApiKey: Any?,
    var uid: String,
    @SerializedName("verification_token")
    var verificationToken: Any?
)
