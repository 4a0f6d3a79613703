/*
 * Holds a label and an input value, which Gson reads from JSON keys of the same names.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class ValuesFilters(
    @SerializedName("label")
    val label: String,
    @SerializedName("input")
    val input: String
)
