/*
 * Declares a distinct Throwable type that callers can throw and catch by type.
 */
package com.obrarex.shopy.internal

class GenerateKountException(message:String) : Throwable()
