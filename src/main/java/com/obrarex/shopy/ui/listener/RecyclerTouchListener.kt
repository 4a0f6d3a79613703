/*
 * Attached to a RecyclerView, it watches touches in onInterceptTouchEvent and takes over only
 * horizontal drags that start on a row's foreground view. From then on onTouchEvent moves that
 * view and, on release, animates it fully open or back shut. setSwipeable must supply the
 * foreground and background ids before use. openForeground is the one row left open, which the
 * next touch elsewhere closes.
 */
package com.obrarex.shopy.ui.listener

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Swipe-to-reveal for list rows: dragging a row's foreground view to the left uncovers its
 * background view (the row's action buttons); a tap on another row or a drag to the right closes it.
 */
class RecyclerTouchListener(activity: Activity, private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    /**
     * Minimum travel in pixels before a movement counts as a drag, scaled for the device.
     */
    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var foregroundId = 0
    private var backgroundId = 0
    private var onSwipeOptionClicked: ((Int, Int) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private var touchedForeground: View? = null
    private var openForeground: View? = null

    /**
     * Returns this listener so the call can be chained after construction.
     */
    fun setSwipeable(foregroundId: Int, backgroundId: Int, onSwipeOptionClicked: (Int, Int) -> Unit) = apply {
        this.foregroundId = foregroundId
        this.backgroundId = backgroundId
        this.onSwipeOptionClicked = onSwipeOptionClicked
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                // Null when the touch is not on a row or the row has no view with foregroundId; a
                // null here keeps later moves from being taken over.
                touchedForeground = rv.findChildViewUnder(e.x, e.y)?.findViewById(foregroundId)
                if (openForeground != null && openForeground != touchedForeground) close()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                // Takes over only once horizontal travel passes touchSlop and exceeds vertical
                // travel, so vertical scrolling still reaches the list.
                if (touchedForeground != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                    // Returning true makes the RecyclerView send the rest of the gesture to
                    // onTouchEvent.
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val foreground = touchedForeground ?: return
        val background = (foreground.parent as? View)?.findViewById<View>(backgroundId)
        // The open distance equals the background's width; with no background found it is 0 and
        // the row cannot move.
        val width = background?.width?.toFloat() ?: 0f
        when (e.actionMasked) {
            // Clamped between -width and 0, so only leftward drags show: with width 200, a drag of
            // -250 stops at -200 and +40 stays at 0.
            MotionEvent.ACTION_MOVE -> foreground.translationX = (e.x - downX).coerceIn(-width, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the width it snaps open: with width 200, releasing at -120 opens to
                // -200, while at -80 it returns to 0.
                if (foreground.translationX < -width / 2) {
                    foreground.animate().translationX(-width).setDuration(150).start()
                    openForeground = foreground
                } else {
                    foreground.animate().translationX(0f).setDuration(150).start()
                    if (openForeground == foreground) openForeground = null
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    /**
     * Animates the open row back to 0 and forgets it.
     */
    private fun close() {
        openForeground?.animate()?.translationX(0f)?.setDuration(150)?.start()
        openForeground = null
    }
}
