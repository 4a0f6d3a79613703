/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments set.
 */
package com.obrarex.shopy.ui.view.addresses

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
        private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
    )
}
