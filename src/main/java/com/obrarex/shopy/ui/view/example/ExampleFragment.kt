package com.obrarex.shopy.ui.view.example

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Blank start destination of navigation_main: ShopyActivity routes from here to the splash, or
 * straight into the home flow for a notification or a link.
 */
class ExampleFragment : Fragment() {
    /**
     * An empty View is enough: this destination only exists to be navigated away from.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)
}
