package com.obrarex.shopy.ui.view.welcome

/**
 * Callback of NoDirectionsDialog when the user chooses to add an address.
 */
interface NoDirectionsActions {
    /**
     * Called after the dialog has been dismissed.
     */
    fun onAddInfo()
}
