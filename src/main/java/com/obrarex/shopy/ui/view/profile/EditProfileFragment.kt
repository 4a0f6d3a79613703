package com.obrarex.shopy.ui.view.profile

// Request codes for picking a profile image
const val PICK_IMAGE: Int = 34
/**
 * Result requests are told apart by these two distinct values.
 */
const val TAKE_PHOTO_REQUEST: Int = 33
