/*
 * Channel id and user-visible channel name used for push notifications.
 */
@file:JvmName("ShopyFirebaseMessagingServiceKt")

package com.obrarex.shopy.app

const val NOTIFICATION_CHANNEL = "Channel"
const val NOTIFICATION_CHANNEL_NAME = "MyChannel"
