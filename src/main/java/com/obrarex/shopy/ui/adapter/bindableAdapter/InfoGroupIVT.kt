/*
 * Row data for group info, carrying only an optional id that defaults to null.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class InfoGroupIVT(
    val id: String? = null,
): BindableItemViewType()
