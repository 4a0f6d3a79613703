/*
 * Interface through which a raw MotionEvent is handed to an implementer.
 */
package com.obrarex.shopy.ui.listener

import android.view.MotionEvent

interface OnActivityTouchListener {
    fun getTouchCoordinates(ev: MotionEvent)
}
