/*
 * Drives the checkout screen through the UI of a running app, for a buyer whose account, addresses
 * and cart are first set up through repositories before startApp. Each test reaches the screen the
 * way a buyer does: cart tab, then the checkout button. Each then checks the shown totals, the
 * dialogs, or the payment page and the return link. Where the result lives on the server, such as
 * the chosen address or the order, the test reads it straight from the backend with backendGet
 * instead of trusting the screen.
 */
package com.obrarex.shopy.cart

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.checkout.GroupCreatedDialog
import com.obrarex.shopy.ui.view.checkout.GroupJoinedDialog
import com.obrarex.shopy.ui.view.checkout.PurchaseCompleteDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CheckoutTest : BuyerTest() {

    /**
     * Only the list's attached children are searched, so a row scrolled off screen is not found.
     * first throws NoSuchElementException when no row contains the text.
     */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> t.contains(text) } }

    /**
     * This fails with a NullPointerException when the view has no child with that id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** Cart tab, then "go to pay", as the buyer does; returns the checkout screen's view. */
    private fun openCheckout(activity: ShopyActivity): View {
        tab(activity, R.id.cartFragment)
        // The checkout button is only enabled once the cart has loaded, so clicking earlier could
        // do nothing.
        waitUntil("carrito cargado") { homeFragment(activity)?.view?.findViewById<View>(R.id.mb_checkout)?.isEnabled == true }
        homeFragment(activity)!!.requireView().findViewById<View>(R.id.mb_checkout).performClick()
        // The destination alone is not enough, because the checkout screen appears before its
        // totals arrive. The wait also requires a non-empty total.
        waitUntil("checkout con totales") {
            homeNav(activity).currentDestination?.id == R.id.checkoutFragment && homeFragment(activity)?.view?.let { text(it, R.id.tv_total) }?.isNotEmpty() == true
        }
        return homeFragment(activity)!!.requireView()
    }

    @Test
    fun checkoutShowsTotalsEditsALineAndAppliesACouponButRefusesAnUnknownOne() {
        // A second address is added so that the address row picked later differs from the default.
        newBuyer(); addAddress(); addAddress("Edificio Zeta, piso 3", "Heredia")
        addToCart("1011", 2)
        addToCart("1041")
        val checkout = openCheckout(startApp())
        // The products come to 30.500 and shipping to 2.500, which together give the 33.000 total.
        assertEquals("₡30.500", text(checkout, R.id.tv_productsPrices))
        assertEquals("₡2.500", text(checkout, R.id.tv_totalShipping))
        assertEquals("₡33.000", text(checkout, R.id.tv_total))

        checkout.findViewById<EditText>(R.id.input_coupon).setText("NOEXISTE")
        checkout.findViewById<View>(R.id.iv_apply_coupon).performClick()
        waitUntil("cupón rechazado") { dialogTexts().contains("El cupón NOEXISTE no existe") }
        // The refusal dialog is dismissed so that later dialogTexts calls do not read it again.
        ShadowDialog.getLatestDialog().dismiss()
        // An unknown coupon must leave the total untouched.
        assertEquals("₡33.000", text(checkout, R.id.tv_total))

        checkout.findViewById<EditText>(R.id.input_coupon).setText("PURAVIDA10")
        checkout.findViewById<View>(R.id.iv_apply_coupon).performClick()
        // The asserted figures work out as a tenth off the product sum: 30.500 − 3.050 = 27.450
        // subtotal, plus 2.500 shipping = 29.950.
        waitUntil("cupón aplicado") { text(checkout, R.id.tv_total) == "₡29.950" }
        assertEquals("₡27.450", text(checkout, R.id.tv_subTotal))

        // Adding one coffee on its row moves the products from 30.500 to 37.000, so one coffee
        // costs 6.500.
        row(checkout.findViewById(R.id.rv_products), "Café Tarrazú").findViewById<View>(R.id.mb_add).performClick()
        waitUntil("dos cafés en el checkout") { text(checkout, R.id.tv_productsPrices) == "₡37.000" }
        // With the same tenth off: 37.000 − 3.700 + 2.500 shipping = 35.800.
        assertEquals("₡35.800", text(checkout, R.id.tv_total))

        // An address picked on the checkout keeps the pick over the default.
        row(checkout.findViewById(R.id.rv_directions), "Edificio Zeta").findViewById<View>(R.id.rb_address).performClick()
        // The pick is checked on the backend's own checkout rather than on screen, because it has
        // to reach the server.
        waitUntil("dirección elegida") { backendGet("v1/checkout/myCheckout").getAsJsonObject("data").getAsJsonObject("checkout")
            .getAsJsonObject("shippingAddress").get("address1").asString == "Edificio Zeta, piso 3" }
    }

    /** The checkout's dialogs as the system rebuilds them after a rotation (they crashed the app): the group ones close, having no group; the purchase one still leads back. */
    @Test
    fun itsDialogsRebuiltAfterARotation() {
        newBuyer(); addAddress()
        addToCart("1031")
        val activity = startApp()
        openCheckout(activity)
        // Each group dialog rebuilt without its group id must dismiss itself.
        for (name in listOf(GroupCreatedDialog::class.java.name, GroupJoinedDialog::class.java.name)) closesWhenRebuilt(activity, name)
        // PurchaseCompleteDialog finds the view model through its parent fragment, so going home
        // still works and ends on the cart destination.
        rebuilt(activity, PurchaseCompleteDialog::class.java.name).requireView().findViewById<View>(R.id.mb_goHome).performClick()
        waitUntil("de vuelta al carrito") { homeNav(activity).currentDestination?.id == R.id.cartFragment }
    }

    /** Paid with the default address, ticked and not tapped (the cart's checkout began before the buyer had addresses; the default changed in "Mis direcciones" after the app started). */
    @Test
    fun payingOpensThePaymentPageAndTheReturnShowsTheErrorUntilTheBillingServiceMarksItPaid() {
        newBuyer()
        addToCart("1031")
        // The checkout is created here before any address exists. Only after that are addresses
        // added and the default changed in the app.
        call { get<CheckoutRepository>().getCurrentCheckout() }
        addAddress("Calle 1, casa 2")
        addAddress("Edificio Zeta, piso 3", "Heredia")
        val first = startApp()
        tab(first, R.id.profileFragment)
        // This opens "Mis direcciones" from the profile tab.
        homeScreen(first, R.id.tv_directions).findViewById<View>(R.id.tv_directions).performClick()
        val directions = homeScreen(first, R.id.rv_directions).findViewById<RecyclerView>(R.id.rv_directions)
        waitUntil("mis direcciones") { directions.childCount == 2 }
        row(directions, "Edificio Zeta").findViewById<View>(R.id.rb_address).performClick()
        // The wait holds until the backend itself marks the Zeta address as default, so the
        // checkout reads the new default.
        waitUntil("nueva por defecto") { backendGet("v1/directions/all").getAsJsonArray("data").first { "Zeta" in it.toString() }.asJsonObject.get("default").asBoolean }
        val checkout = openCheckout(first)
        // Confirming without tapping any address row checks that the default is what gets sent.
        waitUntil("direcciones") { checkout.findViewById<RecyclerView>(R.id.rv_directions).childCount == 2 }

        checkout.findViewById<View>(R.id.bt_confirm).performClick()
        var url: String? = null
        // url is a var because the check lambda assigns it on each try until a started activity
        // carries a URL.
        waitUntil("página de pago abierta") { url = openedUrl(first); url != null }
        // The payment page sits at the backend's base URL without its "api/" suffix, followed by
        // "pagos/checkout/".
        assertTrue(url!!, url!!.startsWith(backend.baseUrl().removeSuffix("api/") + "pagos/checkout/"))
        // The checkout id is the last path segment of that URL.
        val checkoutId = Uri.parse(url).lastPathSegment!!
        val atStandIn = backendGet("v1/checkout/id/$checkoutId").getAsJsonObject("data").getAsJsonObject("checkout")
        assertEquals("Edificio Zeta, piso 3", atStandIn.getAsJsonObject("shippingAddress").get("address1").asString)

        // The billing page left it unpaid: the return link carries no order.
        val unpaid = launch(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://checkout?idGroup=null&idOrder=null&idCheck=$checkoutId")))
        // A return link whose idOrder is "null" has to bring up the failed-payment dialog.
        waitUntil("diálogo de pago fallido") { dialogTexts().contains(unpaid.getString(R.string.layout_no_pudimos_procesar_tu_pago)) }

        // After the backend marks the checkout paid, the newest order (edges[0]) is read to get
        // its id for the paid return link.
        backend.markCheckoutPaid(checkoutId)
        val order = backendGet("v1/orders/all").getAsJsonObject("data").getAsJsonArray("edges")[0].asJsonObject.getAsJsonObject("node")
        val orderId = order.get("id").asString
        assertEquals("Edificio Zeta, piso 3", order.getAsJsonObject("displayAddress").get("address1").asString)
        val paid = launch(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://checkout?idGroup=null&idOrder=$orderId&idCheck=$checkoutId")))
        waitUntil("compra realizada") { dialogTexts().contains(paid.getString(R.string.layout_compra_realizada)) }
        // mb_status leads from the purchase dialog to the order's details.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mb_status).performClick()
        waitUntil("detalle del pedido") { homeNav(paid).currentDestination?.id == R.id.orderDetailFragment && screenTexts(paid).any { it.contains("Sandalias Playa Tamarindo") } }
        assertEquals("Sandalias Playa Tamarindo - Café", order.getAsJsonObject("lineItems").getAsJsonArray("edges")[0].asJsonObject.getAsJsonObject("node").get("name").asString)

        // Back from the invoice screen (main graph), the return link is not routed again: still on the order.
        homeScreen(paid, R.id.layout_invoice_data).findViewById<View>(R.id.layout_invoice_data).performClick()
        // This waits until the invoice form from the main graph is showing.
        mainScreen(paid, R.id.input_document_id)
        // Pressing back from the invoice form must not route the same checkout link a second time.
        paid.onBackPressed()
        idle(500)
        assertEquals(R.id.orderDetailFragment, homeNav(paid).currentDestination?.id)
    }
}
