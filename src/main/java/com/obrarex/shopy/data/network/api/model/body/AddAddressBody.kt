/*
 * Gson request body for an address: several fields are written under server key names, and when
 * parsing, address1 and address2 also accept the keys name and location.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class AddAddressBody(
    @SerializedName("firstname")
    var name: String? = null,
    @SerializedName(value = "address1", alternate = ["name"])
    var address1: String,
    @SerializedName(value = "address2", alternate = ["location"])
    var address2: String? = null,
    var latitude: Double?,
    var longitude: Double?,
    @SerializedName("zipcode")
    var zipCode: String?,
    val city: String?,
    val country: String?,
    val state: String?,
    val province: String?,
    val canton: String?,
    val default: Boolean = true
)
