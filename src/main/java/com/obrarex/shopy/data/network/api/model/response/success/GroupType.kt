/*
 * Pairs each group kind with its lowercase string, held in value.
 */
package com.obrarex.shopy.data.network.api.model.response.success

enum class GroupType(val value: String) {
    NONE("ninguno"),
    NORMAL("normal"),
    SUPER("super"),
}
