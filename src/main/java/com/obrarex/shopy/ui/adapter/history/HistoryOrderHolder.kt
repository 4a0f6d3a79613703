/*
 * Fills one past-order row from a CurrentOrdersResponse: id, shipping method, dispatch date,
 * status, item count and total, each through a string template. The owning adapter decides whether
 * the row shows a progress bar and supplies the click callback, which receives the bound order.
 */
package com.obrarex.shopy.ui.adapter.history

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.ShipmentMethods
import com.obrarex.shopy.data.network.api.model.response.success.checkout.CurrentOrdersResponse
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.parseDateHuman

class HistoryOrderHolder(
    private val onItemClick: (CurrentOrdersResponse) -> Unit,
    private val view: View
) : RecyclerView.ViewHolder(view) {

    fun init(order: CurrentOrdersResponse, showProgress: Boolean) {
        with(view) {
            // Reset to visible on every bind, because a recycled row may still have it hidden from
            // an earlier pickup order. The check below hides it again only for pickup.
            findViewById<TextView>(R.id.txtNumberGuide).makeVisible()
            if (showProgress) {
                findViewById<ProgressBar>(R.id.progress).makeVisible()
            } else {
                findViewById<ProgressBar>(R.id.progress).makeHidden()
            }
            // Set on every bind, so a click passes the order shown now and not the one a recycled
            // row held before.
            setOnClickListener {
                onItemClick(order)
            }
            findViewById<TextView>(R.id.txtIdOrder).text = context.getString(R.string.id_order, order.number)
            order.selectedShippingMethod?.let {
                // Only pickup orders hide the guide number, matched by comparing the method's
                // adminName with ShipmentMethods.PICKUP.value.
                if (it.adminName == ShipmentMethods.PICKUP.value) {
                    findViewById<TextView>(R.id.txtNumberGuide).makeHidden()
                }
                findViewById<TextView>(R.id.txtDeliveryMethod).text =
                    context.getString(R.string.shipment_method, it.name)
            }
            // A null completion date or null line items leaves the matching text empty.
            findViewById<TextView>(R.id.txtDateDispatched).text = ""
            order.completedAt?.let {
                findViewById<TextView>(R.id.txtDateDispatched).text =
                    context.getString(R.string.date_dispatched, it.parseDateHuman())
            }
            findViewById<TextView>(R.id.txtStatus).text = context.getString(R.string.status_order, order.state)
            findViewById<TextView>(R.id.txtItems).text = ""
            order.lineItems?.let {
                findViewById<TextView>(R.id.txtItems).text = context.getString(R.string.item_count, it.size)
            }
            findViewById<TextView>(R.id.txtAmount).text = context.getString(R.string.total_order, order.displayTotal)

        }

    }
}
