package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

/**
 * data class request body wrapping an address for the address book api
 */
data class AddressBookBody(
    @SerializedName("address_book")
    val addressEntity: AddAddressBody
)
