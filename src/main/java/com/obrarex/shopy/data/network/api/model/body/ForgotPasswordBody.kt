/*
 * Request body holding only an email, which defaults to empty.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class ForgotPasswordBody(
        @SerializedName("email")
        var email:String = "",
)
