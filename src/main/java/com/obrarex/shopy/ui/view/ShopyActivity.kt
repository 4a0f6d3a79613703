package com.obrarex.shopy.ui.view

/**
 * API level of Android 13, compared with the running SDK version.
 */
const val ANDROID_13_CODE = 33

/**
 * Request code passed with permission requests and matched again in their result.
 */
const val PERMISSION_REQUEST = 10
