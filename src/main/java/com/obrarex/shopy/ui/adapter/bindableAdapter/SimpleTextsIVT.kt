/*
 * Holds a title and subtitle pair that SimpleTextsVH shows as-is.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class SimpleTextsIVT(
    val title: String,
    val subTitle: String

) : BindableItemViewType() {
}
