/*
 * Redirects every outgoing OkHttp request to a base URL that setHost can swap at runtime and clear
 * resets, replacing only scheme, host and port so each request keeps its own path and query.
 */
package com.obrarex.shopy.data.network.api.interceptor

import com.obrarex.shopy.data.PreferencesUtils
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class ChangeableBaseUrlInterceptor (
    private val preferencesUtils: PreferencesUtils
) : Interceptor {

    @Volatile
    var hostStr: String? = if (preferencesUtils.getIsDevelop()) {
        "https://api-stage.store.example/api/"
    } else {
        "https://api-dev.store.example/api/"
    }

    /**
     * Null when the string does not parse, in which case requests pass through unchanged.
     */
    @Volatile
    private var host: HttpUrl? = hostStr?.toHttpUrlOrNull()

    fun setHost(host: String) {
        hostStr = host
        this.host = host.toHttpUrlOrNull()
    }

    fun clear() {
        host = "https://api-dev.store.example/api/".toHttpUrlOrNull()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // Read the volatile field once so a concurrent setHost cannot change it between the null
        // check and the rewrite.
        val host = this.host

        if (host != null) {
            val newUrl =
                request.url.newBuilder().scheme(host.scheme).host(host.toUrl().toURI().host).port(
                    host.port
                ).build()

            request = request.newBuilder().url(newUrl).build()
        }

        return chain.proceed(request)
    }
}
