package com.obrarex.shopy.ui.view.dialogs

/**
 * Callback of the information dialogs when the user asks for the terms and conditions.
 */
interface InformationActions {
    /**
     * Called after the dialog has already dismissed itself.
     */
    fun openTyc()
}
