package com.obrarex.shopy.ui.view.checkout

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

/**
 *  Class that handles a type of lambda function
 */
object PositiveDismissAlert : (AlertBuilder<out DialogInterface>) -> Unit {

    /**
     * Adds an OK positive button to the alert that dismisses the dialog
     */
    override fun invoke(alert : AlertBuilder<out DialogInterface>) {
        // The OK button only dismisses the dialog and triggers no other action.
        alert.positiveButton(android.R.string.ok) { dialog -> dialog.dismiss() }
    }
}
