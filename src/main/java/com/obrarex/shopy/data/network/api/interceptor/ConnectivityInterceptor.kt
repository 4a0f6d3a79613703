/*
 * Declares no members of its own; it only names an OkHttp Interceptor used for the connectivity
 * check.
 */
package com.obrarex.shopy.data.network.api.interceptor

import okhttp3.Interceptor

interface ConnectivityInterceptor : Interceptor {

}
