/*
 * Row model for one banner: an image source, plus a type and value that go back unchanged to the
 * click callback.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class BannerIVT(
    val image: String,
    val type: String,
    val value: String,
    val onClick: (type: String, value: String) -> Unit
) : BindableItemViewType()
