/*
 * Lays a transparent, full-size overlay over the map fragment's view and calls a registered
 * callback whenever a touch starts or ends on the map. onCreateView builds the map view through
 * the superclass and adds the overlay on top. The overlay reads the fragment's listener field on
 * every touch, so setListener works whether it is called before or after the view exists.
 */
package com.obrarex.shopy.ui.view.addresses

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.SupportMapFragment

class WorkaroundMapFragment : SupportMapFragment() {
    private var listener: (() -> Unit)? = null

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        // Adding the wrapper after the map content puts it on top in drawing and touch order, so
        // it sees every touch first.
        val view = super.onCreateView(layoutInflater, viewGroup, savedInstance)
        val touchableWrapper = TouchableWrapper(requireActivity())
        touchableWrapper.setBackgroundColor(ContextCompat.getColor(
            requireContext(),
            android.R.color.transparent
        ))
        (view as ViewGroup).addView(touchableWrapper, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        return view
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    // Transparent overlay that reports touch down and up to the listener
    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.action) {
                // Down and up call the same no-argument callback, so the listener cannot tell them
                // apart; move and cancel events never call it.
                MotionEvent.ACTION_DOWN -> listener?.let { it() }
                MotionEvent.ACTION_UP -> listener?.let { it() }
            }
            // Returning the superclass result leaves the touch unconsumed, so it still reaches the
            // map beneath for panning and zooming.
            return super.dispatchTouchEvent(event)
        }
    }
}
