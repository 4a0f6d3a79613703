/*
 * Request body that nests picker details under the key picker.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class PickerBody(
    var picker: Picker
) {
    /**
     * documentId and phoneNumber are sent as document_id and phone_number; the other fields carry
     * no SerializedName.
     */
    data class Picker(
        var customer: Boolean,
        @SerializedName("document_id") var documentId: String,
        var name: String,
        @SerializedName("phone_number") var phoneNumber: String
    )
}
