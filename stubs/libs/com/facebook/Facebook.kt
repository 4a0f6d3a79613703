// Stand-in for the Facebook SDK core (Facebook Login and the Graph API can't be had here): nobody is ever
// logged in (see login.LoginManager), and a Graph request answers at once with no object, as a failed one would.
package com.facebook

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

/** Only a key under which LoginManager keeps a callback; activity results carry nothing for it. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class AccessToken(val token: String)

class GraphResponse internal constructor()

class GraphRequest private constructor(private val callback: GraphJSONObjectCallback?) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters = Bundle()

    /**
     * Calls back at once on the calling thread with no object; the real SDK calls back later.
     */
    fun executeAsync() { callback?.onCompleted(null, GraphResponse()) }

    companion object {
        @JvmStatic fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(callback)
    }
}
