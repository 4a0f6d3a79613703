/*
 * Declares the name and link that any home item type must expose.
 */
package com.obrarex.shopy.data.network.api.model.response.success

interface HomeItem {
    val name: String
    val link: String
}
