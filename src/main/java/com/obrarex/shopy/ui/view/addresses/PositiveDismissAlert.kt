/*
 * Adds an OK positive button to an Anko alert builder; pressing it only dismisses the dialog
 * through DismissDialogAction.
 */
package com.obrarex.shopy.ui.view.addresses

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal object PositiveDismissAlert : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder<out DialogInterface>) {
        alertBuilder.positiveButton(android.R.string.ok, DismissDialogAction)
    }
}
