/*
 * Holds a mutable search string q, with no explicit JSON name.
 */
package com.obrarex.shopy.data.network.api.model.body

data class SearchBody(
    var q: String
)
