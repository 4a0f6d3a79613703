/*
 * Wraps a network call's outcome as a status plus optional data, error body and code. success()
 * fills only data, while error() can also carry partial data and a code.
 */
package com.obrarex.shopy.data

import com.obrarex.shopy.data.network.api.model.response.error.MainErrorResponse

data class NetworkResource<out T>(
    val status: Status,
    val data: T? = null,
    val error: MainErrorResponse? = null,
    val code: Int? = null
) {
    val isSuccessful: Boolean
        get() = status == Status.SUCCESS

    companion object {
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data)
        fun <T> error(
            e: MainErrorResponse?,
            data: T? = null,
            code: Int? = null
        ): NetworkResource<T> =
            NetworkResource(status = Status.ERROR, data, e, code)
    }
}
