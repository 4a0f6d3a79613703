/*
 * Gson body that nests the invoice details under an invoice key and writes the id, phone and
 * document type fields in snake_case.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class AddInvoiceBody(
    var invoice: Invoice
) {

    data class Invoice(
        var address: String,
        @SerializedName("document_id")var documentId: String,
        var email: String,
        var name: String,
        @SerializedName("phone_number")var phoneNumber: String,
        @SerializedName("document_type")var documentType: String
    )
}
