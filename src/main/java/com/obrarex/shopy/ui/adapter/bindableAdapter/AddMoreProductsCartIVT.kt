/*
 * Row model for a cart list entry that carries only a click callback.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class AddMoreProductsCartIVT(
    val onClick: () -> Unit
) : BindableItemViewType()
