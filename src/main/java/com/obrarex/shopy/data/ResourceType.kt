/*
 * Maps each resource kind to the lowercase string held in value.
 */
package com.obrarex.shopy.data

enum class ResourceType(val value: String) {
    STORE("store"),
    PRODUCT("product")
}
