/*
 * Describes one home section: a horizontal row of product cards with an optional title and see-all
 * link.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class ProductListIVT(
    val title: String,
    val items: List<ProductIVT>,
    val onSeeAllClick: () -> Unit,
    val showTitle: Boolean,
    val showSeeAll: Boolean,

    ) : BindableItemViewType()
