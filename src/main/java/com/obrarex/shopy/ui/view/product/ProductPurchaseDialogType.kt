/*
 * Lists three purchase dialog kinds: individual, group and super group.
 */
package com.obrarex.shopy.ui.view.product

enum class ProductPurchaseDialogType { INDIVIDUAL, GROUP, SUPER_GROUP }
