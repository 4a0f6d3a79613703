/*
 * Gson-parsed response that pairs category strings with a list of GroupData groups.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class HomeGroupResponse(
    @SerializedName(value = "categories") var categories:List<String>,
    @SerializedName(value = "groups") var groups:List<GroupData>
)
