/*
 * Wraps a private string-to-integer map that no public member of this class exposes.
 */
package com.obrarex.shopy.data.network.api.model.response.success.product

data class OptionValues(
    private val data : HashMap<String,Int>
)
