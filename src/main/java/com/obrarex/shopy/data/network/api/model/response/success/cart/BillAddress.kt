/*
 * Holds a cart billing address that Gson parses from JSON, nesting Country and State objects.
 */
package com.obrarex.shopy.data.network.api.model.response.success.cart

import com.google.gson.annotations.SerializedName

/**
 * Unannotated keys must match property names exactly; Any? fields take whatever JSON value
 * arrives, such as a string, number or map.
 */
data class BillAddress(
    var address1: String,
    var address2: String,
    @SerializedName("alternative_phone")
    var alternativePhone: Any?,
    var city: String,
    var company: Any?,
    var country: Country,
    @SerializedName("country_id")
    var countryId: Int,
    @SerializedName("country_iso")
    var countryIso: String,
    var firstname: String,
    @SerializedName("full_name")
    var fullName: String,
    var id: Int,
    var lastname: Any?,
    var phone: Any?,
    var state: State,
    @SerializedName("state_id")
    var stateId: Int,
    @SerializedName("state_name")
    var stateName: Any?,
    @SerializedName("state_text")
    var stateText: String,
    var zipcode: Any?
)
