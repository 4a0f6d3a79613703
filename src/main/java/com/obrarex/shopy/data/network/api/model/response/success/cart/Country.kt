/*
 * Holds a country object that Gson parses from the cart JSON, such as BillAddress.country.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import com.google.gson.annotations.SerializedName

data class Country(
    var id: Int,
    var iso: String,
    var iso3: String,
    @SerializedName("iso_name")
    var isoName: String,
    var name: String,
    var numcode: Int
)
