/*
 * Validates form input: an email must fully match Android's email pattern, and a password needs at
 * least six characters, so "abcde" fails and "abcdef" passes.
 */
package com.obrarex.shopy.internal

import android.util.Patterns

fun validEmail(email : String) : Boolean{
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

@JvmName("validEmailExt")
fun String.validEmail() = validEmail(this)

fun validPassword(password : String) : Boolean{
    return password.length > 5
}
