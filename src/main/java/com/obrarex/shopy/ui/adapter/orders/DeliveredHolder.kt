/*
 * Binds one delivered shipment into a recycler row. It shows or hides a progress bar and wires a
 * whole-row click that reports OPEN_DELIVERED_ITEM with the shipment. It then fills in the order
 * number, shipping method, dispatched date, status, tracking number, item count and total. init
 * must run on every bind because recycled views keep their earlier visibility and text, which is
 * why the guide label is made visible first and the date is cleared before it is set.
 */
package com.obrarex.shopy.ui.adapter.orders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSectionType
import com.obrarex.shopy.data.ShipmentMethods
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.parseDateHuman

class DeliveredHolder(
	private val onItemClick: (OrderSectionType, ShipmentsStore) -> Unit,
	private val view: View
) : RecyclerView.ViewHolder(view) {

	fun init(shipment: ShipmentsStore, showProgress: Boolean) = with(view) {
		findViewById<TextView>(R.id.txtNumberGuide).makeVisible()
		if(showProgress) {
			findViewById<ProgressBar>(R.id.progress).makeVisible()
		} else {
			findViewById<ProgressBar>(R.id.progress).makeHidden()
		}

		/** Events click **/
		setOnClickListener {
			onItemClick(OrderSectionType.OPEN_DELIVERED_ITEM, shipment)
		}

		/** Show data **/
		findViewById<TextView>(R.id.txtIdOrder).text = context.getString(R.string.id_order, shipment.order.number)

		shipment.order.selectedShippingMethod?.let {
			// For the pickup method the guide label is hidden, though its text is still set
			// further down.
			if(it.adminName == ShipmentMethods.PICKUP.value) {
				findViewById<TextView>(R.id.txtNumberGuide).makeHidden()
			}

			findViewById<TextView>(R.id.txtDeliveryMethod).text = context.getString(R.string.shipment_method, it.name)
		}

		// Without a completion time the dispatched date is left empty.
		findViewById<TextView>(R.id.txtDateDispatched).text = ""
		shipment.order.completedAt?.let {
			findViewById<TextView>(R.id.txtDateDispatched).text = context.getString(R.string.date_dispatched, it.parseDateHuman())
		}

		findViewById<TextView>(R.id.txtStatus).text = context.getString(R.string.status_order, shipment.order.state)

		val guedeNumber = shipment.tracking
		findViewById<TextView>(R.id.txtNumberGuide).text = context.getString(R.string.guide_number_order, guedeNumber)

		// Sums line quantities, and null lineItems gives 0; for example, quantities 2 and 3 give
		// 5.
		val itemsCount = shipment.lineItems?.map { it.quantity }?.sum()?: 0
		findViewById<TextView>(R.id.txtItems).text = context.getString(R.string.item_count, itemsCount)
		findViewById<TextView>(R.id.txtAmount).text = context.getString(R.string.total_order, shipment.shipmentTotal)
	}
}
