/*
 * Holds one home section: a titled row of categories with click callbacks and visibility flags.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class CategoryListIVT(
    val title:String,
    val items:List<CategoryIVT>,
    val onSeeAllClick:()->Unit,
    val onItemClick:(item:CategoryIVT,position:Int)->Unit,
    val showTitle:Boolean,
    val showSeeAll:Boolean
) : BindableItemViewType()
