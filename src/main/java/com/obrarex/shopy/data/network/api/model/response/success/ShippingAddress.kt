/*
 * Mutable address record that Gson maps from snake_case keys such as first_name and country_code
 * onto camelCase properties. Only latitude and longitude are numbers, both Double.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged, but editing a SerializedName string changes which
 * JSON key that property binds to.
 */
data class ShippingAddress(
    @SerializedName("first_name")
    var firstName: String,

    @SerializedName("address1")
    var address1: String,

    @SerializedName("phone")
    var phone: String,

    @SerializedName("city")
    var city: String,

    @SerializedName("zip")
    var zip: String,

    @SerializedName("province")
    var province: String,

    @SerializedName("country")
    var country: String,

    @SerializedName("last_name")
    var lastName: String,

    @SerializedName("address2")
    var address2: String,

    @SerializedName("company")
    var company: String,

    @SerializedName("latitude")
    var latitude: Double,

    @SerializedName("longitude")
    var longitude: Double,

    @SerializedName("name")
    var name: String,

    @SerializedName("country_code")
    var countryCode: String,

    @SerializedName("province_code")
    var provinceCode: String
)
