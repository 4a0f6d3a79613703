/*
 * Holds one filter category with its selection flag and click callback.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

data class FilterCategoryIVT(
    val id:String,
    val title:String,
    var isSelected:Boolean,
    val onClick:(id:String,position:Int)->Unit
) : BindableItemViewType()
