package com.obrarex.shopy.data.network.api

import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.interceptor.ConnectivityInterceptor
import com.obrarex.shopy.data.network.api.interceptor.RequestInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the one ShopyApiService of the app.
 */
class RetrofitFactory(
    private val connectivityInterceptor: ConnectivityInterceptor,
    private val requestInterceptor: RequestInterceptor,
    private val changeableBaseUrlInterceptor: ChangeableBaseUrlInterceptor,
    private val preferencesUtils: PreferencesUtils
) {

    /**
     * Each call builds a new OkHttpClient, with its own connection pool, and a new service, so the
     * result is meant to be kept. hostStr must be set before this runs or the !! throws
     * NullPointerException. Retrofit rejects a base URL that does not end in "/".
     */
    fun makeRetrofitService(): ShopyApiService {
        // Application interceptors run in the order added. The connectivity check comes first, so
        // it answers offline calls and catches the IO errors of everything after it. The host is
        // swapped before the headers are added; a host change is only allowed here, not in a
        // network interceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(changeableBaseUrlInterceptor)
            .addInterceptor(requestInterceptor)
            .build()

        // The base URL gives every relative path its /api/ prefix; the interceptor then puts the
        // current scheme, host and port on each request.
        return Retrofit.Builder()
            .baseUrl(changeableBaseUrlInterceptor.hostStr!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(ShopyApiService::class.java)
    }
}
