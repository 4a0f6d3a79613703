/*
 * Holds a session and token pair read from a response.
 */
package com.obrarex.shopy.data.network.api.model.response.success

data class ValriVexSessionTokenResponse(
    val session: String,
    val token: String
)
