/*
 * Checks that pickup-person and invoice data entered from an order's detail screen reach the
 * backend. The order is created by marking the current checkout paid on the backend. Its id is
 * read from the order list, and its detail is opened through a notification-style intent. After
 * each form is saved in the app, the test polls the order as backendGet returns it.
 */
package com.obrarex.shopy.cart

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.obrarex.shopy.R
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class PickupAndInvoiceTest : BuyerTest() {

    /**
     * The order is re-read on every call, so the waits below see the backend's latest state.
     */
    private fun order(id: String) = backendGet("v1/orders/id/$id").getAsJsonObject("data")

    private fun openDetail(orderId: String): ShopyActivity {
        // The typeNotification and idResult extras route the app to this order's detail. It counts
        // as ready once a heading starting with "Pedido #R" shows.
        val activity = startAppWith(Intent().putExtra("typeNotification", "DETAIL_ORDER").putExtra("idResult", orderId))
        waitUntil("detalle del pedido") { homeNav(activity).currentDestination?.id == R.id.orderDetailFragment && screenTexts(activity).any { it.startsWith("Pedido #R") } }
        return activity
    }

    @Test
    fun someoneElsePicksTheOrderUpAndTheInvoiceDataIsSaved() {
        newBuyer(); addAddress(); addToCart("1051")
        backend.markCheckoutPaid(call { get<CheckoutRepository>().getCurrentCheckout() }.data!!.checkout.id)
        // The fresh buyer has one paid checkout, so edges[0] is that buyer's only order.
        val orderId = backendGet("v1/orders/all").getAsJsonObject("data").getAsJsonArray("edges")[0].asJsonObject.getAsJsonObject("node").get("id").asString
        val activity = openDetail(orderId)

        homeScreen(activity, R.id.layout_bt_add_picker_data).findViewById<View>(R.id.layout_bt_add_picker_data).performClick()
        val picker = mainScreen(activity, R.id.rb_alguien_mas)
        // Choosing the someone-else option is what makes the saved picker's customer flag false.
        picker.findViewById<View>(R.id.layout_select_alguien_mas).performClick()
        picker.findViewById<EditText>(R.id.input_name).setText("Marco Solís")
        picker.findViewById<EditText>(R.id.input_cedula).setText("112340567")
        picker.findViewById<EditText>(R.id.input_phone).setText("+50687776655")
        picker.findViewById<View>(R.id.bt_save).performClick()
        // Before saving, picker may be missing or JSON null. takeIf makes the wait last until it
        // is a real object.
        waitUntil("quién recoge guardado") { order(orderId).get("picker")?.takeIf { it.isJsonObject } != null }
        val saved = order(orderId).getAsJsonObject("picker")
        assertEquals("Marco Solís", saved.get("name").asString)
        assertEquals("112340567", saved.get("document_id").asString)
        assertEquals(false, saved.get("customer").asBoolean)
        // Saving returns the app to the home flow, showing the order detail again.
        waitUntil("de vuelta al pedido") { destination(activity) == R.id.homeFlowFragment && screenTexts(activity).any { it.startsWith("Pedido #R") } }

        homeScreen(activity, R.id.layout_invoice_data).findViewById<View>(R.id.layout_invoice_data).performClick()
        val invoice = mainScreen(activity, R.id.input_document_id)
        invoice.findViewById<EditText>(R.id.input_name).setText("Sofía Prueba")
        invoice.findViewById<EditText>(R.id.input_document_id).setText("114560789")
        invoice.findViewById<EditText>(R.id.input_email).setText(buyerEmail)
        invoice.findViewById<EditText>(R.id.input_phone).setText("+50688112233")
        invoice.findViewById<EditText>(R.id.input_address).setText("Barrio Amón, San José")
        invoice.findViewById<View>(R.id.bt_save).performClick()
        waitUntil("factura guardada") { order(orderId).get("invoice")?.takeIf { it.isJsonObject } != null }
        assertEquals("114560789", order(orderId).getAsJsonObject("invoice").get("document_id").asString)
    }
}
