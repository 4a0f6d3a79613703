/*
 * Gson-mapped product option type, with the JSON key option_values filling its list of values.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName

data class OptionType(
    var id : Int,
    var name : String,
    @SerializedName("option_values") var optionValues : List<OptionValue>,
    var position : Int,
    var presentation : String
)
