/*
 * Supplies a shared callback that accepts a ProductCartIVT and ignores it.
 */
package com.obrarex.shopy.ui.view.product

import com.obrarex.shopy.ui.adapter.bindableAdapter.ProductCartIVT

internal object ProductCartIgnoreAction : (ProductCartIVT) -> Unit {
    override fun invoke(product: ProductCartIVT) {
        // ignore
    }
}
