package com.obrarex.shopy.data.network.api.model.response.success.addresses

import com.google.gson.annotations.SerializedName

/**
 * A saved address as the directions endpoints send and return it. The keys the local
 * AddressEntity shares (first_name, lat, lng, province_code, country_code, default...) have the
 * same names, so a Gson round trip copies them. id is null until the server assigns one.
 */
data class SaveAddress(
    @SerializedName("address1")
    var address1: String,
    @SerializedName("address2")
    var address2: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("province")
    var province: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("first_name")
    var firstName: String,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("lat")
    var lat: Double,
    @SerializedName("lng")
    var lng: Double,
    @SerializedName("contractOfService")
    var contractOfService: Boolean,
    @SerializedName("termsOfService")
    var termsOfService: Boolean,
    @SerializedName("verifyFlag")
    var verifyFlag: Boolean,
    @SerializedName("id")
    var id: Long?,
    @SerializedName("province_code")
    var province_code: String,
    @SerializedName("country_code")
    var _country_code: String,
    @SerializedName("country")
    var _country: String,
    @SerializedName("gis")
    var gis: GIS,
    @SerializedName("zip")
    var zipCode: String? = null,
    @SerializedName("default")
    var default: Boolean = false
) {
    /**
     * The postal code under the name the address lists read.
     */
    val zip: String?
        get() = zipCode
}
