/*
 * Binds one to-deliver shipment into a reusable row view and maps each tap to onItemClick with a
 * specific OrderSectionType. init works in a fixed order: it resets visibility and labels, sets
 * click listeners, adjusts views by the selected shipping method's adminName, and then fills
 * customer, tracking, item and amount texts. The order matters because later steps can hide views
 * an earlier step made visible. The edit/track button's current label is the state its click
 * listener reads to decide which event to send.
 */
package com.obrarex.shopy.ui.adapter.orders

import android.view.View
import android.widget.LinearLayout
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
import com.google.android.material.button.MaterialButton

class ToDeliverOrderHolder(private val onItemClick: (t: OrderSectionType, ShipmentsStore) -> Unit, private val view: View) : RecyclerView.ViewHolder(view) {
    fun init(shipment: ShipmentsStore, showProgress: Boolean) {
        view.apply {
            // The adapter passes true only for the last row while its showProgress flag is on.
            if (showProgress)
                findViewById<ProgressBar>(R.id.progress).makeVisible()
            else
                findViewById<ProgressBar>(R.id.progress).makeHidden()

            // These lines give defaults for a recycled view: the guide block, guide link, phone
            // and DNI start hidden and the address starts shown, and the method branch below turns
            // on what its method needs.
            this.findViewById<TextView>(R.id.btnSeeData).makeVisible()
            this.findViewById<LinearLayout>(R.id.contentGuide).makeHidden()
            this.findViewById<TextView>(R.id.txtSeeGuide).makeHidden()
            this.findViewById<TextView>(R.id.txtPhone).makeHidden()
            this.findViewById<TextView>(R.id.txtDni).makeHidden()
            this.findViewById<TextView>(R.id.txtAddress).makeVisible()
            // Resetting the label matters because the click listener below compares against this
            // exact string.
            this.findViewById<TextView>(R.id.btnEditTrackGuide).setText(R.string.edit)
            this.findViewById<TextView>(R.id.txtOnlineBill).text = this.context.getString(R.string.online_bill, this.context.getString(R.string.yes))

            findViewById<TextView>(R.id.txtSeeGuide).setOnClickListener {
                onItemClick(OrderSectionType.TO_DELIVERY_SEE_GUIDE, shipment)
            }
            findViewById<TextView>(R.id.btnEditTrackGuide).setOnClickListener {
                // The label is read at click time, so it reflects what the method branch set. With
                // the track label and an adminName other than MOOVIN, MOOVIN_D1 or CCR, or with no
                // selected method, a tap sends nothing.
                if (findViewById<TextView>(R.id.btnEditTrackGuide).text.toString() == this.context.getString(R.string.edit))
                    onItemClick(OrderSectionType.TO_DELIVERY_EDIT_GUIDE, shipment)
                else {
                    shipment.order.selectedShippingMethod?.let { selectedShippingMethod ->
                        when (selectedShippingMethod.adminName) {
                            ShipmentMethods.MOOVIN.value -> {
                                onItemClick(OrderSectionType.TO_DELIVERY_TRACK_MOOVIN_GUIDE, shipment)
                            }
                            ShipmentMethods.MOOVIN_D1.value -> {
                                onItemClick(OrderSectionType.TO_DELIVERY_TRACK_MOOVIN_D1_GUIDE, shipment)
                            }
                            ShipmentMethods.CCR.value -> {
                                onItemClick(OrderSectionType.TO_DELIVERY_TRACK_CCR_GUIDE, shipment)
                            }
                        }
                    }
                }
            }

            findViewById<MaterialButton>(R.id.btnDelivery).setOnClickListener {
                onItemClick(OrderSectionType.TO_DELIVERY_DELIVERY, shipment)
            }

            findViewById<TextView>(R.id.btnSeeData).setOnClickListener {
                onItemClick(OrderSectionType.TO_DELIVERY_SEE_DATA_BILL, shipment)
            }

            // A tap on the row outside the views with their own listeners opens the item.
            setOnClickListener {
                onItemClick(OrderSectionType.OPEN_TO_DELIVERY_ITEM, shipment)
            }

            findViewById<TextView>(R.id.txtIdOrder).text = this.context.getString(R.string.id_order, shipment.order.number)

            // Only a non-null method changes the defaults, and an unknown adminName keeps them
            // all. The see-guide link appears only for MOOVIN_D1 and CCR when urlGuide is
            // non-null.
            shipment.order.selectedShippingMethod?.let { shipmentMethods ->
                when (shipmentMethods.adminName) {
                    ShipmentMethods.MOOVIN_D1.value -> {
                        // MOOVIN_D1 always shows the track label, so its button sends
                        // TO_DELIVERY_TRACK_MOOVIN_D1_GUIDE and never the edit event.
                        findViewById<TextView>(R.id.btnEditTrackGuide).text = this.context.getString(R.string.track)
                        findViewById<TextView>(R.id.txtAddress).makeHidden()
                        findViewById<LinearLayout>(R.id.contentGuide).makeVisible()
                        if (shipment.urlGuide != null)
                            findViewById<TextView>(R.id.txtSeeGuide).makeVisible()
                    }
                    ShipmentMethods.MOOVIN.value -> {
                        findViewById<TextView>(R.id.btnEditTrackGuide).text = this.context.getString(R.string.track)
                        findViewById<TextView>(R.id.txtAddress).makeHidden()
                        findViewById<LinearLayout>(R.id.contentGuide).makeVisible()
                    }
                    ShipmentMethods.CCR.value -> {
                        // Once the guide is set the label tracks it on Correos (the guide is still
                        // edited from the delivery sheet).
                        findViewById<TextView>(R.id.btnEditTrackGuide).text = this.context.getString(if (shipment.tracking.isEmpty()) R.string.edit else R.string.track)
                        findViewById<LinearLayout>(R.id.contentGuide).makeVisible()
                        findViewById<TextView>(R.id.txtPhone).makeVisible()
                        if (shipment.urlGuide != null)
                            findViewById<TextView>(R.id.txtSeeGuide).makeVisible()
                    }
                    // PICKUP leaves the label at edit, so its button always sends
                    // TO_DELIVERY_EDIT_GUIDE.
                    ShipmentMethods.PICKUP.value -> {
                        findViewById<TextView>(R.id.txtAddress).makeHidden()
                        findViewById<TextView>(R.id.txtDni).makeVisible()
                        findViewById<TextView>(R.id.txtPhone).makeVisible()
                    }
                }
                findViewById<TextView>(R.id.txtDeliveryMethod).text = this.context.getString(R.string.shipment_method, shipmentMethods.name)
            }
            // If completedAt is null, the date text is cleared. When the user is null, the
            // deliverer text is cleared and the phone and DNI fields are hidden.
            findViewById<TextView>(R.id.txtDateCreated).text = ""
            shipment.order.completedAt?.let {
                findViewById<TextView>(R.id.txtDateCreated).text = this.context.getString(R.string.date_created, it.parseDateHuman())
            }
            shipment.order.user?.let {
                findViewById<TextView>(R.id.txtDeliverer).text = this.context.getString(R.string.name_user_order, it.name)
                // Setting the text does not make the phone visible; it shows only where the method
                // branch turned it on, and a null phone hides it even then.
                it.phone?.let { phone ->
                    findViewById<TextView>(R.id.txtPhone).text = this.context.getString(R.string.phone_user_order, phone)
                } ?: run {
                    findViewById<TextView>(R.id.txtPhone).makeHidden()
                }
                // This runs after the phone step and hides the phone whenever a document id
                // exists, so PICKUP with both values shows only the DNI line; the DNI line itself
                // is visible only for PICKUP.
                it.documentId?.let { documentId ->
                    findViewById<TextView>(R.id.txtDni).text = this.context.getString(R.string.dni, documentId)
                    findViewById<TextView>(R.id.txtPhone).makeHidden()
                } ?: run {
                    findViewById<TextView>(R.id.txtDni).makeHidden()
                }
            } ?: run {
                findViewById<TextView>(R.id.txtDeliverer).text = ""
                findViewById<TextView>(R.id.txtPhone).makeHidden()
                findViewById<TextView>(R.id.txtDni).makeHidden()
            }

            // The guide number text is filled from tracking for every shipment, whatever its
            // method.
            findViewById<TextView>(R.id.txtNumberGuide).text = this.context.getString(R.string.guide_number_order, shipment.tracking)
            // Counts units rather than line items: quantities 2 and 3 give 5, and a null lineItems
            // gives 0.
            findViewById<TextView>(R.id.txtItems).text = this.context.getString(R.string.item_count, shipment.lineItems?.sumBy { it.quantity }
                    ?: 0)
            findViewById<TextView>(R.id.txtAmount).text = this.context.getString(R.string.total_order, shipment.shipmentTotal)
        }
    }
}
