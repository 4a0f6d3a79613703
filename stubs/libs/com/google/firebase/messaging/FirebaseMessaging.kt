// Stand-in for Firebase Cloud Messaging (a push service that can't be had here): one locally made
// registration token per process; nothing is ever pushed, so the service never gets a message.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * New in each process, unlike the real token, which lasts across app restarts.
     */
    private val localToken = "local-fcm-" + UUID.randomUUID()

    val token: Task<String> get() = Tasks.forResult(localToken)

    companion object {
        private val instance = FirebaseMessaging()
        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
}

class RemoteMessage(val data: Map<String, String>, val notification: Notification?) {
    class Notification(val title: String?, val body: String?)
}
