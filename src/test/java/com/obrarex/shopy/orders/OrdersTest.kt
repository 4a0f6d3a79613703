/*
 * Covers the buyer's own orders: the profile's order list and its tabs, the order detail with
 * totals and a rating, a ticket line's receipt, an order opened from a notification, and the terms
 * page. Each test signs up a new buyer and builds state at the backend through repositories before
 * starting the app. `paidOrder` makes the order and `order` reads it back as JSON. `awaitDetail`
 * waits for a line of two cups, so it fits only orders made with `paidOrder`'s default variant.
 */
package com.obrarex.shopy.orders

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obrarex.shopy.R
import com.obrarex.shopy.cart.BuyerTest
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Uses BuyerTest's helpers for users, cart, app start and waits; every test calls `newBuyer()`
 * first, so the buyer's order list holds only what that test creates.
 */
class OrdersTest : BuyerTest() {

    /** A paid order of the signed-in buyer: two cups (or two of another variant) bought from the cart, paid at the billing stand-in. */
    private fun paidOrder(variantId: String = "1061"): String {
        // Needs an address before the cart. The checkout is then marked paid directly at the
        // backend, without going through the payment screens.
        addAddress(); addToCart(variantId, 2)
        backend.markCheckoutPaid(call { get<CheckoutRepository>().getCurrentCheckout() }.data!!.checkout.id)
        // With `null`, `order` reads the first edge of the all-orders list, which for a new buyer
        // is the order just paid.
        return order(null).get("id").asString
    }

    /**
     * The list answer nests each order as `data.edges[i].node`, while the single read returns it
     * as `data`. Both branches give the same order object.
     */
    private fun order(id: String?) = if (id == null)
        backendGet("v1/orders/all").getAsJsonObject("data").getAsJsonArray("edges")[0].asJsonObject.getAsJsonObject("node")
    else backendGet("v1/orders/id/$id").getAsJsonObject("data")

    /**
     * The view of the fragment now shown in the nested home graph; `!!` and `requireView` fail if
     * none is shown.
     */
    private fun view(activity: ShopyActivity) = homeFragment(activity)!!.requireView()

    private fun awaitDetail(activity: ShopyActivity) = waitUntil("detalle del pedido") {
        // Requires a line text as well as the destination, so the wait ends only after the
        // detail's lines are bound.
        homeNav(activity).currentDestination?.id == R.id.orderDetailFragment && screenTexts(activity).contains("2 × Taza de Cerámica Guanacaste - Verde")
    }

    @Test
    fun myOrdersListsAPaidOrderInProgressAndItsDetailShowsLinesAndTotalsAndTakesARating() {
        newBuyer()
        val orderId = paidOrder()
        val activity = startApp()
        tab(activity, R.id.profileFragment)
        homeScreen(activity, R.id.tv_myOrders).findViewById<View>(R.id.tv_myOrders).performClick()
        // The list shows an order as R followed by its id.
        waitUntil("pedido en proceso listado") { screenTexts(activity).contains("Pedido #R$orderId") }

        val tabs = homeScreen(activity, R.id.tl_orders).findViewById<TabLayout>(R.id.tl_orders)
        tabs.getTabAt(1)!!.select()
        // Tab 1 has no order for a just-paid buyer, so its empty label shows. Tab 0 then lists
        // exactly the one order.
        waitUntil("pestaña de enviados vacía") { view(activity).findViewById<View>(R.id.tv_no_orders).visibility == View.VISIBLE }
        tabs.getTabAt(0)!!.select()
        waitUntil("pestaña en proceso") { view(activity).findViewById<RecyclerView>(R.id.rv_orders).childCount == 1 }
        view(activity).findViewById<RecyclerView>(R.id.rv_orders).getChildAt(0).findViewById<View>(R.id.mb_details).performClick()

        awaitDetail(activity)
        homeScreen(activity, R.id.bt_rate)
        assertEquals("Pedido #R$orderId", view(activity).findViewById<TextView>(R.id.tv_order_number).text.toString())
        // Two cups make products ₡14.000, so one costs 7 000. Adding shipping of 2 500 gives the
        // total of 16 500; amounts use dots as thousand separators.
        assertEquals("Productos: ₡14.000", view(activity).findViewById<TextView>(R.id.tv_costo_productos).text.toString())
        assertEquals("Envío: ₡2.500", view(activity).findViewById<TextView>(R.id.tv_costo_envio).text.toString())
        assertEquals("Total: ₡16.500", view(activity).findViewById<TextView>(R.id.tv_total).text.toString())

        view(activity).findViewById<View>(R.id.bt_rate).performClick()
        // The rating form is found with `mainScreen`, outside the nested home graph.
        val rate = mainScreen(activity, R.id.ratingBar)
        rate.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        rate.findViewById<EditText>(R.id.etComment).setText("Muy bonitas")
        rate.findViewById<View>(R.id.btSend).performClick()
        // Polls the backend until the order's qualification is 4. A missing field or a JSON null
        // reads as null and keeps the wait going.
        waitUntil("calificación en el respaldo") { order(orderId).get("qualification")?.takeIf { !it.isJsonNull }?.asInt == 4 }
        // After sending, the activity's top-level graph is back on the home flow.
        waitUntil("de vuelta") { destination(activity) == R.id.homeFlowFragment }
    }

    /** A ticket line of my order opens its receipt: the event, the seat, the place, the total and the entry code. */
    @Test
    fun aTicketLineOfMyOrderOpensItsReceipt() {
        newBuyer()
        // With variant 5011 the order line is a concert seat, so the order's line opens a receipt.
        paidOrder("5011")
        val activity = startApp()
        tab(activity, R.id.profileFragment)
        homeScreen(activity, R.id.tv_myOrders).findViewById<View>(R.id.tv_myOrders).performClick()
        waitUntil("pedido listado") { homeScreen(activity, R.id.rv_orders).findViewById<RecyclerView>(R.id.rv_orders).childCount == 1 }
        view(activity).findViewById<RecyclerView>(R.id.rv_orders).getChildAt(0).findViewById<View>(R.id.mb_details).performClick()
        val concert = "Concierto Sinfónico en el Teatro Nacional"
        waitUntil("detalle del pedido") { screenTexts(activity).contains("2 × $concert - Platea") }
        val rows = view(activity).findViewById<RecyclerView>(R.id.rv_products)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { "2 × $concert - Platea" in texts(it) }.performClick()
        waitUntil("recibo") { homeNav(activity).currentDestination?.id == R.id.eventReceiptFragment }
        val shown = texts(homeScreen(activity, R.id.iv_qr))
        // Here the amount shows with a space as thousand separator, unlike the dots of the order
        // totals.
        assertTrue(shown.toString(), shown.containsAll(listOf(concert, "Teatro Nacional", "Avenida 2, San José", "₡50 000", "Entrada - Platea")))
        assertEquals(21, (view(activity).findViewById<ImageView>(R.id.iv_qr).drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun anOrderNotificationOpensItsDetailAndAnUnknownOrderShowsTheError() {
        newBuyer()
        val orderId = paidOrder()
        // The order detail is opened from notification extras in the start intent, as a tapped
        // notification would open it.
        val activity = startAppWith(Intent().putExtra("typeNotification", "DETAIL_ORDER").putExtra("idResult", orderId))
        awaitDetail(activity)

        // A second launch with an id the backend does not know still reaches the detail screen,
        // but shows the error dialog there.
        val unknown = launch(Intent().putExtra("typeNotification", "DETAIL_ORDER").putExtra("idResult", "99999"))
        waitUntil("pedido inexistente") { dialogTexts().contains("Pedido no encontrado") }
        assertEquals(R.id.orderDetailFragment, homeNav(unknown).currentDestination?.id)
    }

    @Test
    fun theWebViewOpensTheTermsPageFromTheProfile() {
        newBuyer()
        val activity = startApp()
        tab(activity, R.id.profileFragment)
        homeScreen(activity, R.id.tv_tyc).findViewById<View>(R.id.tv_tyc).performClick()
        val web = homeScreen(activity, R.id.web_view).findViewById<WebView>(R.id.web_view)
        // Robolectric's WebView loads nothing, so the check is on the URL requested, read through
        // its shadow.
        assertEquals(activity.getString(R.string.tyc_url), shadowOf(web).lastLoadedUrl)
    }
}
