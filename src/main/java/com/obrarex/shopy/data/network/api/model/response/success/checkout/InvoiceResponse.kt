/*
 * Holds invoice details filled by Gson. Document_id, user_id and phone_number come from snake_case
 * keys, and the other properties come from keys with the same name.
 */
package com.obrarex.shopy.data.network.api.model.response.success.checkout

import com.google.gson.annotations.SerializedName

data class InvoiceResponse(
    var address: String,
    @SerializedName("document_id") var documentId: String,
    var email: String,
    var id: Int,
    var name: String,
    var number: String,
    @SerializedName("user_id") var userId: Int,
    @SerializedName("phone_number") var phoneNumber: String
)
