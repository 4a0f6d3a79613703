/*
 * Gson fills this record from a JSON location object, mapping snake_case keys such as country_code
 * and province_code onto camelCase properties.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class OriginLocation(
    @SerializedName("id")
    var id: Long,
    @SerializedName("country_code")
    var countryCode: String,
    @SerializedName("province_code")
    var provinceCode: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("address1")
    var address1: String,
    @SerializedName("address2")
    var address2: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("zip")
    var zip: String
)
