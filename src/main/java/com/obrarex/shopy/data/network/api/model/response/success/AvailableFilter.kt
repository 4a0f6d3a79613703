/*
 * Gson-mapped availability flag, read from key "available", as a FiltersBody subtype.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class AvailableFilter(
    @SerializedName("available")
    val available: Boolean
): FiltersBody()
