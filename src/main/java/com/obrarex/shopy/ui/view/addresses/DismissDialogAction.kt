/*
 * Stateless dialog-button action that only dismisses the dialog it receives.
 */
package com.obrarex.shopy.ui.view.addresses

import android.content.DialogInterface

internal object DismissDialogAction : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
