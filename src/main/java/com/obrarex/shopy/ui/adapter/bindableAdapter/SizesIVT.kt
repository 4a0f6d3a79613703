/*
 * Holds one US/EU size pair, plus separator and bold-font flags.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class SizesIVT(
    val usSize: String,
    val euSize: String,
    val showSeparator: Boolean,
    val isBold: Boolean

) : BindableItemViewType() {
}
