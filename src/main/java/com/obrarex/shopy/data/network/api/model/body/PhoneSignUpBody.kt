/*
 * Phone sign-up request body; all fields are nullable, and phoneCode defaults to null so callers
 * may omit it.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class PhoneSignUpBody(
    var name: String?,
    var password: String?,
    @SerializedName("password_confirmation") var passwordConfirmation: String?,
    var phone: String?,
    @SerializedName("phone_code") var phoneCode: String? = null
)
