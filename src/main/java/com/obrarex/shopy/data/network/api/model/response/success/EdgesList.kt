/*
 * Wraps a list of Edges read from the JSON key edges.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class EdgesList(
    @SerializedName("edges") var edges: List<Edges>
)
