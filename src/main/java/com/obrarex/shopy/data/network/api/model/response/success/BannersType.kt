/*
 * Banner type codes; only HOME_GROUPS has a value that differs from its name, using a hyphen
 * instead of an underscore.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class BannersType(val value: String) {
    ID_GROUP("ID_GROUP"),
    ID_PRODUCT("ID_PRODUCT"),
    ID_CATEGORY("ID_CATEGORY"),
    HOME_GROUPS("HOME-GROUPS"),
    NONE("NONE")
}
