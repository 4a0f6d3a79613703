/*
 * Reports the selected filters, as string pairs, once a dismissal happens.
 */
package com.obrarex.shopy.ui.view.product

interface OnDismissListener {
  fun onDismiss(filters: List<Pair<String, String>>)
}
