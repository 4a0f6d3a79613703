package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

/**
 * One entry of an "edges" array; the payload sits in node.
 */
data class Edges(
    @SerializedName("node")
    var node: Node
)
