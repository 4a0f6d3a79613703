package com.obrarex.shopy.data.network.api.interceptor

import okhttp3.Interceptor

/**
 * Interceptor is responsible to save headers and set headers
 */
interface RequestInterceptor : Interceptor {

}
