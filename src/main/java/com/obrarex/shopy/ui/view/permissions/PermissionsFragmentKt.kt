/*
 * API level that PermissionsFragment compares with Build.VERSION.SDK_INT before showing
 * notifications.
 */
package com.obrarex.shopy.ui.view.permissions

const val ANDROID_13_CODE: Int = 33
