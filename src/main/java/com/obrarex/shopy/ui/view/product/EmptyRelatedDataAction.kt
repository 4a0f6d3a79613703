/*
 * Supplies a shared callback that does nothing, for any parameter typed () -> Unit.
 */
package com.obrarex.shopy.ui.view.product

internal object EmptyRelatedDataAction : () -> Unit {
    override fun invoke() {
        // empty
    }
}
