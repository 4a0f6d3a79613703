/*
 * Lists the three states a Resource can carry, one set by each factory.
 */
package com.obrarex.shopy.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
