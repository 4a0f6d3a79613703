/*
 * Wraps a result together with a Status. Each factory fills only the fields for its state: data on
 * success, message and exception on error, and neither while loading.
 */
package com.obrarex.shopy.data

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
    val exception: Exception? = null
) {
    companion object {


        fun <T> success(data: T): Resource<T> =
            Resource(status = Status.SUCCESS, data = data)

        fun <T> error(msg: String? = null, e: Exception? = null): Resource<T> =
            Resource(status = Status.ERROR, message = msg, exception = e)

        fun <T> loading(): Resource<T> =
            Resource(status = Status.LOADING)

    }
}
