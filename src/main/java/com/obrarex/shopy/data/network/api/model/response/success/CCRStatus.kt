/*
 * Gson-mapped status event where Spanish JSON keys map to English fields; every field except id is
 * nullable.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

class CCRStatus(
    val id: String,

    @SerializedName("fecha_hora")
    val date: String?,

    @SerializedName("evento")
    val event: String?,

    @SerializedName("unidad")
    val location: String?
)
