/*
 * Binds one new-order shipment into a recycler row and colors its card by state. Risky or manually
 * risky orders turn the card red-pink and reveal a confirm-shipment-date button. A shipment whose
 * line items are all deleted turns grey, which overrides the risk color. Clicks on that button and
 * on the row report different section types, with the shipment, to the shared callback. Every bind
 * resets progress visibility, the button and the date text so that recycled views carry nothing
 * over.
 */
package com.obrarex.shopy.ui.adapter.orders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.OrderSectionType
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore
import com.obrarex.shopy.internal.extensions.makeHidden
import com.obrarex.shopy.internal.extensions.makeVisible
import com.obrarex.shopy.internal.extensions.parseDateHuman
import com.google.android.material.card.MaterialCardView

class NewOrderHolder(
	private val onItemClick: (OrderSectionType, ShipmentsStore) -> Unit,
	private val view: View
) : RecyclerView.ViewHolder(view) {

	fun init(shipment: ShipmentsStore, showProgress: Boolean) = with(view) {
		if(showProgress) {
			findViewById<ProgressBar>(R.id.progress).makeVisible()
		} else {
			findViewById<ProgressBar>(R.id.progress).makeHidden()
		}
		findViewById<TextView>(R.id.confirmShipmentDate).makeHidden()

		var colorRes = R.color.turquoise
		if(shipment.order.risky || shipment.order.manualRisky) {
			colorRes = R.color.redPink
			findViewById<TextView>(R.id.confirmShipmentDate).makeVisible()
		}

		/** Events click **/
		findViewById<TextView>(R.id.confirmShipmentDate).setOnClickListener {
			onItemClick(OrderSectionType.NEW_ORDER_CONFIRM_SHIPMENT_DATE, shipment)
		}

		setOnClickListener {
			onItemClick(OrderSectionType.OPEN_NEW_ORDER_ITEM, shipment) }

		/** Show data **/
		findViewById<TextView>(R.id.txtIdOrder).text = context.getString(R.string.id_order, shipment.order.number)

		// The created-date label is filled from completedAt, and it is cleared first so that a
		// null leaves no stale text.
		findViewById<TextView>(R.id.txtDateCreated).text = ""
		shipment.order.completedAt?.let {
			findViewById<TextView>(R.id.txtDateCreated).text = context.getString(R.string.date_created, it.parseDateHuman())
		}

		shipment.order.selectedShippingMethod?.let {
			findViewById<TextView>(R.id.txtDeliveryMethod).text = context.getString(R.string.shipment_method, it.name)
		}

		// Counts items that are not soft-deleted; for example, 3 items with 3 deleted gives a
		// count of 0, so grey replaces red-pink or turquoise.
		val deleted = shipment.lineItems.filter { it.deletedAt != null }.size
		val count = shipment.lineItems.size - deleted
		if(count <= 0)
			colorRes = R.color.blueyGrey

		// The quantity total still includes deleted items, unlike count above.
		val itemsCount = shipment.lineItems.map { it.quantity }.sum()
		findViewById<TextView>(R.id.txtItems).text = context.getString(R.string.item_count, itemsCount)
		findViewById<TextView>(R.id.txtAmount).text = context.getString(R.string.total_order, shipment.shipmentTotal)

		findViewById<MaterialCardView>(R.id.cardContent).setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
	}
}
