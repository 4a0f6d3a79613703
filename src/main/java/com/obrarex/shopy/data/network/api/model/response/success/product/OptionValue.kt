/*
 * Models one selectable value of a product option type, plus local selection and availability
 * flags.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for missing fields.
 */
data class OptionValue(
    val uid : String = UUID.randomUUID().toString(),
    var id : Int = 0,
    var name : String = "",
    @SerializedName("option_type_id") var optionTypeId : Int = 0,
    var position : Int = 0,
    var presentation : String = "",
    var enabled : Boolean = true,
    var selected : Boolean = false
    )
