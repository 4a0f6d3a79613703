/*
 * Maps two Firebase auth error codes, by constant name, to user-facing messages.
 */
package com.obrarex.shopy.internal

enum class AuthErrors(val value: String) {
    ERROR_WRONG_PASSWORD("La contraseña ingresa es incorrecta"),
    ERROR_USER_NOT_FOUND("El correo ingresado no existe")

}
