/*
 * Holds a Gson-parsed country with the same fields and key mapping as Country, but as a separate
 * type.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import com.google.gson.annotations.SerializedName

data class CountryX(
    var id: Int,
    var iso: String,
    var iso3: String,
    @SerializedName("iso_name")
    var isoName: String,
    var name: String,
    var numcode: Int
)
