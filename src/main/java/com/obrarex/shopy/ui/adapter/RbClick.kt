/*
 * Callback interface with a single no-argument method for radio-button clicks.
 */
package com.obrarex.shopy.ui.adapter

interface RbClick {
    fun onRbClick()
}
