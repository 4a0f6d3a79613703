/*
 * Bundles ProductGroupIVT items into a titled section with optional header and filters;
 * filterScrollToPosition and items remain mutable.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class ProductGroupListIVT(
    val title: String,
    val onSeeAll: () -> Unit,
    val showHeader: Boolean,
    val filters: List<FiltersGroupIVT>,
    var filterScrollToPosition: Int,
    val items: MutableList<ProductGroupIVT>,
    val showFilters: Boolean,
) : BindableItemViewType()
