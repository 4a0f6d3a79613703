/*
 * Nests the name_cont and taxons_id_eq filters under q, both as mutable strings.
 */
package com.obrarex.shopy.data.network.api.model.body

import com.google.gson.annotations.SerializedName

data class SearchEventQuery(var q: Q) {
    data class Q(
        @SerializedName("name_cont") var nameCont: String,
        @SerializedName("taxons_id_eq") var taxonsIdEq: String
    )
}
