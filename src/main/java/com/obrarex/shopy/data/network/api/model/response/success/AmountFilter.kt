/*
 * Gson-mapped minimum and maximum bounds, used as one kind of FiltersBody.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class AmountFilter(
    @SerializedName("min")
    val min: Double,

    @SerializedName("max")
    val max: Double
): FiltersBody()
