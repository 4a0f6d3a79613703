/*
 * Returns the fragment's arguments Bundle each time it is invoked, throwing IllegalStateException
 * when they are null.
 */
package com.obrarex.shopy.ui.view.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

class CheckoutArgsBundleProvider(
    private val fragment: Fragment
) : (() -> Bundle) {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments")
}
