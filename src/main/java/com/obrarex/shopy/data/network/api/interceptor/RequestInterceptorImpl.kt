/*
 * Attaches a JSON content type, the stored session headers and a bearer key to each request, then
 * saves session headers returned on successful responses so the next request sends them.
 */
package com.obrarex.shopy.data.network.api.interceptor

import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.db.entity.UserEntity
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor is responsible to save headers and set headers
 */
class RequestInterceptorImpl(
    private val preferencesUtils: PreferencesUtils,
    private val userDao: UserDao
) : RequestInterceptor {

    private var user: UserEntity? = null

    init {
        userDao.getUser().observeForever {
            // A null emission keeps the previous user rather than clearing it.
            if (it != null)
                user = it
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().newBuilder().build().url
        // Missing stored values are sent as empty strings, not omitted.
        val response = chain.proceed(
            chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .header("client", preferencesUtils.getClientHeader() ?: "")
                .header("access-token", preferencesUtils.getTokenHeader() ?: "")
                .header("uid", preferencesUtils.getUidHeader() ?: "")
                .header("Authorization", "Bearer ${preferencesUtils.getSpreeApiKey()}")
                .url(url)
                .build()
        )
        // Only successful responses update the stored session, so an error reply cannot overwrite
        // it.
        if (response.isSuccessful) {
            storeHeaders( response.headers )
        }
        return response
    }

    /**
     * method to store session headers
     */
    private fun storeHeaders(headers: Headers){
        // Each header is saved only if present, so a response lacking one keeps the stored value.
        headers.get("client")?.let { preferencesUtils.saveClientHeader(it) }
        headers.get("uid")?.let { preferencesUtils.saveUidHeader(it) }
        headers.get("access-token")?.let { preferencesUtils.saveTokenHeader(it) }
    }
}
