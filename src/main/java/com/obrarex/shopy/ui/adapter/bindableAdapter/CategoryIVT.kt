/*
 * Category row data with title and image; id defaults empty.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class CategoryIVT(
    val id: String = "",
    val title: String,
    val image: String
) : BindableItemViewType()
