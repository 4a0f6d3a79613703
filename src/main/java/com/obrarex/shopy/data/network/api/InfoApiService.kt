package com.obrarex.shopy.data.network.api

import com.obrarex.shopy.data.network.api.model.response.success.InfoResponse

import kotlinx.coroutines.Deferred

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Info endpoint. Unlike ShopyApiService, the Deferred gives the body itself, and a failed call
 * throws from await().
 */
interface InfoApiService {

    /**
     * Retrofit URL-encodes data into the query as ?data=..., so callers pass it unencoded.
     */
    @GET("info")
    fun getInfoAsync(@Query("data") data: String): Deferred<InfoResponse>
}
