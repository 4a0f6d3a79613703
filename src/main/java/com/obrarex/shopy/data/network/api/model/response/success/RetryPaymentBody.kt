/*
 * Holds a card token and group id that Gson maps under keys equal to the property names.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class RetryPaymentBody(
    @SerializedName("idCardToken")
    var idCardToken: String,
    @SerializedName("groupId")
    var groupId: String
)
