/*
 * Lists the supported sign-in providers, each with its provider id string.
 */
package com.obrarex.shopy.data.db.entity

enum class SignInProvider(val value: String) {
    PASSWORD("password"),
    GOOGLE("google.com")

}
