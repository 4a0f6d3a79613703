/*
 * Holds one option read from JSON: its id, its name and the string values it offers.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class OptionsSearch(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("values")
    var values: List<String>,

    )
