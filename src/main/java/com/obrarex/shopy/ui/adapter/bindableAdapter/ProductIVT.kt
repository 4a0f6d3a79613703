/*
 * Carries everything one product card binds: texts, prices, saving amount, margins and a click
 * callback that receives the item and its position; itemWidth defaults to a dimension resource
 * read through the application context.
 */
package com.obrarex.shopy.ui.adapter.bindableAdapter

import com.obrarex.shopy.R
import com.obrarex.shopy.app.ShopyApplication
import org.jetbrains.anko.dimen

data class ProductIVT(
    val id: String,
    val image: String,
    val name: String,
    val isSuper: Boolean,
    val genre: String,
    val individualPrice: Double,
    val groupPrice: Double?,
    val onClick: (ProductIVT, Int) -> Unit,
    val itemWidth: Int = ShopyApplication.appContext.dimen(R.dimen.product_horizontal_width),
    val marginTop: Int,
    val marginEnd: Int,
    val marginBottom: Int,
    val marginStart: Int,
    val savingAmount: Float,
    val groupType: String,
) : BindableItemViewType()
