/*
 * Turns each incoming push message into a system notification. onMessageReceived takes the title
 * and body from the notification payload and "typeNotification" and "idResult" from the data map.
 * sendNotification then picks what a tap opens: a browsable VIEW intent on idResult as a URI if no
 * foreground process carries this package, otherwise ShopyActivity. Both targets get the two
 * values as extras, the channel is created on O and later, and the notification is posted under
 * the fixed id 123, so each new message replaces the one shown before.
 */
package com.obrarex.shopy.app

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.obrarex.shopy.R
import com.obrarex.shopy.app.ShopyApplication.Companion.appContext
import com.obrarex.shopy.ui.view.ShopyActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ShopyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Calling toString() on a null value yields the text "null", so a missing payload, title,
        // body or data key gives "null" instead of throwing.
        val title = remoteMessage.notification?.title.toString()
        val message = remoteMessage.notification?.body.toString()
        sendNotification(
            title,
            message,
            remoteMessage.data["typeNotification"].toString(),
            remoteMessage.data["idResult"].toString()
        )
    }

    private fun sendNotification(title: String, message: String, type: String, id: String) {
        /**
         * Open Notification
         */
        val intent: Intent
        // If it's in the background, the id is opened as a link
        if (isAppIsInBackground(appContext)) {
            // idResult is treated as a URI; with component and selector cleared, the system
            // resolves the tap to whichever app handles that URI.
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(id))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
        } else {
            intent = Intent(appContext, ShopyActivity::class.java)
        }
        intent.putExtra("typeNotification", type)
        intent.putExtra("idResult", id)
        initChannel(NOTIFICATION_CHANNEL, NOTIFICATION_CHANNEL_NAME)
        // From API 31 a PendingIntent must state its mutability, hence FLAG_IMMUTABLE; older
        // versions use FLAG_ONE_SHOT instead. Request code 0 with FLAG_UPDATE_CURRENT means an
        // intent matching an earlier one overwrites that PendingIntent's extras.
        val pendingIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.getActivity(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            else
                PendingIntent.getActivity(
                    this,
                    0 ,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
                )
        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setStyle(NotificationCompat.BigTextStyle())
            .setSound(
                RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION
                )
            )
            .setSmallIcon(R.drawable.ic_notificaction)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        /**
         * Display notification
         */
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(123, notificationBuilder.build())
    }

    /**
     * Runs for every message; creating a channel whose id already exists does not add a second
     * channel.
     */
    private fun initChannel(channelId: String, channelName: String) {
        //Always for Build version O and higher. NotificationChannel is only available in O+.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    // True unless a foreground process runs this app's package
    fun isAppIsInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            // Only IMPORTANCE_FOREGROUND counts, so a process that is merely visible or running a
            // service is still reported as background.
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
        return isInBackground
    }
}
