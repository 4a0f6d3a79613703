/*
 * Runs SearchRepository through one search for each network condition and checks the status, code
 * and message that call returns. Robolectric's ConnectivityManager shadow switches the active
 * network between disconnected and connected. ChangeableBaseUrlInterceptor then points requests at
 * a port where nothing listens. The steps must run in this order: the last one keeps the network
 * connected and changes only the host.
 */
package com.obrarex.shopy.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.repository.SearchRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class NoConnectionTest : DataTest() {

    /** ConnectivityInterceptor: offline (no active network) or a server out of reach both give the app's "no connection" error, read by MainErrorResponse. */
    @Test
    fun offlineAndUnreachableServerGiveTheNoConnectionError() {
        val search = get<SearchRepository>()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a disconnected Wi-Fi network active, the result must be an error with status 499
        // and the no-connection message.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        val offline = call { search.searchByName("cafe") }
        assertEquals(listOf(Status.ERROR, 499, "No hay conexión a internet"), listOf(offline.status, offline.error?.statusCode, offline.error?.message))

        // A connected network must let the same search succeed, so the later failure comes from
        // the host alone.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertEquals(Status.SUCCESS, call { search.searchByName("cafe") }.status)

        // Port 1 on localhost is expected to refuse connections. Only the status and message are
        // compared afterwards, not the code.
        get<ChangeableBaseUrlInterceptor>().setHost("http://127.0.0.1:1/api/")
        val unreachable = call { search.searchByName("cafe") }
        assertEquals(listOf(Status.ERROR, "No hay conexión a internet"), listOf(unreachable.status, unreachable.error?.message))
    }
}
