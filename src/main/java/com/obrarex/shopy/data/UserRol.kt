/*
 * Pairs each user role with its string code, such as "store_user".
 */
package com.obrarex.shopy.data

enum class UserRol(val value: String) {
    USER_DEFAULT("default"),
    STORE("store_user")
}
