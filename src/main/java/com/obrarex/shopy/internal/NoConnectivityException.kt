/*
 * An IOException subtype with no message, so callers can catch it apart from other I/O errors.
 */
package com.obrarex.shopy.internal

import java.io.IOException

class NoConnectivityException : IOException()
