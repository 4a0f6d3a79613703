package com.obrarex.shopy.data.network.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class ConnectivityInterceptorImpl(
        context: Context
) : ConnectivityInterceptor {

    /**
     * The application context is kept so the interceptor never holds on to an Activity.
     */
    private val appContext: Context = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            if (!isOnline()) {
                return noConnectivityResponse(chain.request())
            }
            return chain.proceed(chain.request())
        } catch (e: IOException) {
            return noConnectivityResponse(chain.request())
        }
    }

    private fun isOnline(): Boolean {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivityInfo = connectivityManager.activeNetworkInfo
        return connectivityInfo != null && connectivityInfo.isConnected
    }

    // Response to avoid HTTP call when no internet
    private fun noConnectivityResponse(request: Request): Response {
        // Built locally without contacting the server; callers get a non-successful code and a
        // JSON body in the {error, status} shape that MainErrorResponse.parseError reads.
        return Response.Builder().apply {
            code(499)
            body("{\"error\":\"No hay conexi\u00f3n a internet\",\"status\":499}".toResponseBody())
            request(request)
            protocol(Protocol.HTTP_2)
            message("Error")
        }.build()
    }
}
