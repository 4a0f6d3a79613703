/*
 * Row model that groups banners so the whole list fills a single row.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class BannerListIVT(
    val items: List<BannerIVT>
) : BindableItemViewType()
