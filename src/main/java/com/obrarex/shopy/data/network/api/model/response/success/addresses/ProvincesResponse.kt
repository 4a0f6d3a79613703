/*
 * Body listing the provinces an address may be placed in.
 */
package com.obrarex.shopy.data.network.api.model.response.success.addresses

import com.google.gson.annotations.SerializedName

data class ProvincesResponse(
    @SerializedName("provinces")
    val provinces: List<Province>
)
