/*
 * A store shown as a home item; name and link fill the HomeItem properties, and the logo comes
 * from the logo_url key.
 */
package com.obrarex.shopy.data.network.api.model.response.success

import com.google.gson.annotations.SerializedName

data class Store(
    override val name: String,
    @SerializedName("logo_url") val logoUrl: String,
    override val link: String
) : HomeItem
