/*
 * Tests the store owner's side: the three order tabs reached from the bell, the order detail with
 * product rejection and acceptance, tracking guides, the label download, invoice data, delivery
 * confirmation and the sales history. Setup runs through the app's repositories with `call`.
 * `paidOrder` signs up a new buyer, pays a cart and returns the order number. The test must then
 * sign the owner in again, because `paidOrder` leaves the buyer signed in. The screens are read
 * from the tab fragments' adapters through `page`, `card`, `shown` and `historyPage`, and compared
 * with what `shipments` and `shipment` fetch from the backend. Some tests use orders already held
 * there, such as R1002, R1003 and R1006.
 */
package com.obrarex.shopy.owner

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obrarex.shopy.R
import com.obrarex.shopy.auth.AuthFlowTest
import com.obrarex.shopy.data.OrderType
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.api.model.body.AddInvoiceBody
import com.obrarex.shopy.data.network.api.model.body.ListOrderBody
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.checkout.ShipmentsStore
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.OrderRepository
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.data.repository.StoreOrderRepository
import com.obrarex.shopy.ui.adapter.history.OrderHistoryAdapter
import com.obrarex.shopy.ui.adapter.orders.OrdersListAdapter
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.storeOrders.StoreOrdersFragment
import com.obrarex.shopy.ui.view.storeOrdersList.ARG_ORDER_TYPE
import com.obrarex.shopy.ui.view.storeOrdersList.OrdersListFragment
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.obrarex.shopy.data.OrderSearchType
import com.obrarex.shopy.ui.view.ordersHistory.ORDER_HISTORY_TYPE
import com.obrarex.shopy.ui.view.ordersHistory.OrderHistoryListFragment
import com.obrarex.shopy.ui.view.ordersHistory.OrdersHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The store owner (tienda@shopy.test) works its shipments from the home feed's bell. */
class StoreOrdersTest : AuthFlowTest() {

    /** A buyer's paid order at the owner's store (one new shipment); returns its number. */
    private fun paidOrder(vararg variants: String, invoice: Boolean = false): String {
        // A new buyer each time, so the cart holds only the given variants.
        newUser("Cliente Tienda")
        addAddress()
        // Each variant is added once, with the individual shipping rate.
        variants.forEach { call { get<ProductRepository>().addCart(CartBody(it, 1), ShippingRatesValues.INDIVIDUAL.value) } }
        backend.markCheckoutPaid(call { get<CheckoutRepository>().getCurrentCheckout() }.data!!.checkout.id)
        // The first edge of the buyer's orders is taken as the new order; this buyer has no other.
        val id = call { get<CheckoutRepository>().getMyOrders() }.data!!.edges.first().node.id
        // With `invoice`, invoice data is attached to the order before the owner looks at it.
        if (invoice) call {
            get<CheckoutRepository>().addInvoice(id, AddInvoiceBody(AddInvoiceBody.Invoice("San José", "1-1111-2222", "factura@empresa.test",
                "Empresa Ejemplo S.A.", "+50622223333", "cedula")))
        }
        // Returns the R-prefixed form that the tabs and the history display.
        return "R$id"
    }

    /** The owner signed in, as the app leaves it (API key saved, the user stored). */
    private fun signInOwner() {
        // Logs in, stores the profile, then blocks until the DAO reports this user, so the app
        // starts already signed in as the owner.
        val user = logIn("tienda@shopy.test")
        call { get<AuthenticationRepository>().getUser() }
        get<UserDao>().getUser().awaitValue { it?.userID == user.id }
    }

    /** The order numbers of the owner's shipments at the stand-in, by state and acceptance. */
    private fun shipments(state: String, accepted: Boolean): List<String> = call {
        // A shipment matches by state and by whether `approvedAt` is set: accepted sets
        // `approvedAtNotNull` to "1", otherwise `approvedAtNull`. For example, the new tab is
        // state ready with approvedAt null.
        get<StoreOrderRepository>().getStoreOrders(ListOrderBody(ListOrderBody.Query(shipmentStateEq = state).apply {
            if (accepted) approvedAtNotNull = "1" else approvedAtNull = "1"
        }))
    }.data!!.shipments.map { it.order.number }.take(20)

    private fun shipment(number: String) = call {
        // Asks for up to 100 shipments and picks the one with this number; `first` fails if it is
        // not among them.
        get<StoreOrderRepository>().getStoreOrders(ListOrderBody(ListOrderBody.Query(perPage = 100)))
    }.data!!.shipments.first { it.order.number == number }

    /** The app started at home, the bell tapped: the store's orders. */
    private fun storeOrders(): ShopyActivity {
        signInOwner()
        val activity = home()
        tap(activity, R.id.icon_bell)
        assertEquals(R.id.storeOrdersFragment, destination(activity))
        return activity
    }

    /**
     * Each tab is a child OrdersListFragment of StoreOrdersFragment, told apart by the order type
     * in its arguments; `first` fails if that tab's fragment does not exist yet.
     */
    private fun page(activity: ShopyActivity, type: OrderType): View =
        (currentFragment(activity) as StoreOrdersFragment).childFragmentManager.fragments.filterIsInstance<OrdersListFragment>()
            .first { it.arguments?.getString(ARG_ORDER_TYPE) == type.value }.requireView()

    /** The card of an order in a tab, once the tab lists it (scrolled to it). */
    private fun card(activity: ShopyActivity, type: OrderType, number: String): View {
        // Lambdas, not values: the list and the position are looked up again on every use, so they
        // stay right after the adapter is replaced or refilled.
        val list = { page(activity, type).findViewById<RecyclerView>(R.id.rvOrders) }
        val position = { (list().adapter as OrdersListAdapter).list.indexOfFirst { it.order.number == number } }
        waitFor("$number in ${type.value}") { position() >= 0 }
        // A view holder exists only for laid-out positions, so the list is scrolled first; `!!`
        // fails if the card is still not bound.
        list().scrollToPosition(position())
        idle(300)
        return list().findViewHolderForAdapterPosition(position())!!.itemView
            .also { assertTrue(activity.getString(R.string.id_order, number) in texts(it)) }
    }

    /**
     * Clicks the child with this id and idles 300 ms so the click's effects settle.
     */
    private fun tapIn(view: View, id: Int) { view.findViewById<View>(id).performClick(); idle(300) }

    /**
     * Reads the adapter's data, not its views, so orders off screen are counted too.
     */
    private fun shown(activity: ShopyActivity, type: OrderType) =
        (page(activity, type).findViewById<RecyclerView>(R.id.rvOrders).adapter as OrdersListAdapter).list.map { it.order.number }

    /** The three tabs list the stand-in's shipments: new (not accepted), to deliver (accepted), delivered. */
    @Test
    fun theThreeTabsListTheStoreShipments() {
        val activity = storeOrders()
        // The new tab must list exactly the backend's ready, not-accepted shipments, in the same
        // order.
        waitFor("the new orders") { shown(activity, OrderType.NEW_ORDERS) == shipments("ready", accepted = false) }
        assertTrue("R1005" in shown(activity, OrderType.NEW_ORDERS))
        tap(activity, R.id.tab_to_delivery)
        // The tabs are plain views switched by id, and the tapped one is marked selected.
        assertTrue(activity.findViewById<View>(R.id.tab_to_delivery).isSelected)
        waitFor("the orders to deliver") { shown(activity, OrderType.TO_DELIVERY) == shipments("ready", accepted = true) }
        tap(activity, R.id.tab_delivered)
        waitFor("the delivered orders") { shown(activity, OrderType.DELIVERED) == shipments("shipped", accepted = true) }
        // R1003 is a delivered order held at the backend, whose card shows its guide number.
        assertTrue("Número de guía: CR004498765CR" in texts(card(activity, OrderType.DELIVERED, "R1003")))
    }

    /** Open a new order, reject one product (reported to Shopy by WhatsApp and e-mail), accept the rest. */
    @Test
    fun rejectAProductThenAcceptTheOrder() {
        // Two variants give two product rows; the first row is the one rejected.
        val number = paidOrder("1031", "1032")
        val activity = storeOrders()
        card(activity, OrderType.NEW_ORDERS, number).performClick()
        idle(500)
        assertEquals(R.id.detailStoreOrderFragment, destination(activity))
        waitFor("the detail") { activity.getString(R.string.order_detail_id, number) in texts(activity.window.decorView) }
        // On a new order, the bottom button offers to accept.
        assertEquals(activity.getString(R.string.accept_order), activity.findViewById<TextView>(R.id.btnDelivery).text.toString())

        val products = activity.findViewById<RecyclerView>(R.id.rvItemsOrder)
        assertEquals(2, products.adapter?.itemCount)
        // Choosing No on the first row opens the reject sheet for that product.
        tapIn(products.getChildAt(0), R.id.radioNo)
        val sheet = activity.findViewById<View>(R.id.bottom_sheet_reject_product)
        assertEquals("Sandalias Playa Tamarindo", sheet.findViewById<TextView>(R.id.txtProduct).text.toString())
        tap(activity, R.id.btnRemoveProduct)
        // Rejecting deletes the line at the backend, which is counted by a set `deletedAt`.
        waitFor("the product removed at the stand-in") { shipment(number).lineItems.count { it.deletedAt != null } == 1 }
        waitFor("the row shows it removed") { activity.getString(R.string.removed) in texts(products) }

        tap(activity, R.id.btnWs)
        // The WhatsApp button starts a view intent whose URI is checked in full.
        assertEquals("https://wa.me/50640001234", shadowOf(activity).nextStartedActivity.data.toString())
        tap(activity, R.id.btnEmail)
        // The e-mail button starts a chooser. The mail intent itself is its EXTRA_INTENT, which
        // carries the single support address and a subject containing the order number.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("soporte@shopy.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains(number))

        // Accepting takes two taps: the bottom button opens a confirmation, and
        // `btnConfirmProduct` sends it.
        tap(activity, R.id.btnDelivery)
        tap(activity, R.id.btnConfirmProduct)
        waitFor("accepted at the stand-in") { number in shipments("ready", accepted = true) }
        waitFor("back on the orders") { destination(activity) == R.id.storeOrdersFragment }
        // `card` waits until the order appears in the to-deliver tab, and fails if it never does.
        card(activity, OrderType.TO_DELIVERY, number)
    }

    /** Accepting an order the stand-in already accepted shows its refusal and keeps the detail open. */
    @Test
    fun aFailedAcceptShowsTheRefusal() {
        val number = paidOrder("1031")
        val activity = storeOrders()
        card(activity, OrderType.NEW_ORDERS, number).performClick()
        idle(500)
        // The order is accepted through the repository behind the open detail, so the app's own
        // accept then fails at the backend.
        call { get<OrderRepository>().approveOrder(number) }
        tap(activity, R.id.btnDelivery)
        tap(activity, R.id.btnConfirmProduct)
        // The refusal arrives as a toast, and the detail stays open.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "El pedido ya fue aceptado" }
        assertEquals(R.id.detailStoreOrderFragment, destination(activity))
    }

    /** Set the guide of an accepted order (its sheet, the second, closes with its own X), then follow it on the Correos timeline. */
    @Test
    fun setTheGuideAndFollowItOnCorreos() {
        val number = paidOrder("1031")
        // `paidOrder` left the buyer signed in, so the owner signs in before approving.
        signInOwner()
        call { get<OrderRepository>().approveOrder(number) }
        val activity = storeOrders()
        tap(activity, R.id.tab_to_delivery)
        tapIn(card(activity, OrderType.TO_DELIVERY, number), R.id.btnEditTrackGuide)
        // The sheet's state is read through its BottomSheetBehavior.
        val sheet = BottomSheetBehavior.from(activity.findViewById<View>(R.id.bottom_sheet_edit_guide))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        // The X collapses the sheet; tapping edit on the card opens it again.
        tapIn(activity.findViewById(R.id.bottom_sheet_edit_guide), R.id.iv_close)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        tapIn(card(activity, OrderType.TO_DELIVERY, number), R.id.btnEditTrackGuide)
        // The guide is set straight into the field, without typing.
        activity.findViewById<TextView>(R.id.et_guide).text = "CR777888999CR"
        tap(activity, R.id.btnSaveGuide)
        waitFor("the guide at the stand-in") { shipment(number).tracking == "CR777888999CR" }
        val card = card(activity, OrderType.TO_DELIVERY, number)
        assertTrue("Número de guía: CR777888999CR" in texts(card))
        // Once a guide is set, the same button reads track and opens tracking instead of editing.
        assertEquals(activity.getString(R.string.track), card.findViewById<TextView>(R.id.btnEditTrackGuide).text.toString())

        tapIn(card, R.id.btnEditTrackGuide)
        assertEquals(R.id.ccrFragment, destination(activity))
        // After the guide is saved, the timeline holds three entries; two of them are checked by
        // text below.
        waitFor("the timeline") { activity.findViewById<RecyclerView>(R.id.rvTracking).adapter?.itemCount == 3 }
        val timeline = texts(activity.findViewById(R.id.rvTracking))
        assertTrue(timeline.toString(), timeline.any { it.contains("Número de guía asignado: CR777888999CR") })
        assertTrue(timeline.any { it.contains("Pedido aceptado por la tienda") })
    }

    /** A Moovin order to deliver is tracked on Moovin's page, opened with its guide. */
    @Test
    fun trackAMoovinOrder() {
        // R1006 is an order to deliver held at the backend whose track button opens a web page,
        // not the timeline.
        val activity = storeOrders()
        tap(activity, R.id.tab_to_delivery)
        val card = card(activity, OrderType.TO_DELIVERY, "R1006")
        assertEquals(activity.getString(R.string.track), card.findViewById<TextView>(R.id.btnEditTrackGuide).text.toString())
        tapIn(card, R.id.btnEditTrackGuide)
        assertEquals(R.id.webViewFragment, destination(activity))
        // The loaded URL is the `moovin_url` resource filled with the order's guide.
        assertEquals(activity.getString(R.string.moovin_url, "MV20261006"), shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    /** The label of a shipment with a guide is downloaded through DownloadManager and opened as a PDF. */
    @Test
    fun downloadTheShippingLabel() {
        // Storage permissions are granted first, so the download starts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = storeOrders()
        tap(activity, R.id.tab_to_delivery)
        // R1002 has a guide, and its see-guide link starts the label download.
        tapIn(card(activity, OrderType.TO_DELIVERY, "R1002"), R.id.txtSeeGuide)
        idle(300)

        // Plays the download manager: fetch the requested file into its destination and report it done.
        val manager = activity.getSystemService(DownloadManager::class.java)
        // Reads back the last request the app enqueued on the shadow DownloadManager.
        val request = shadowOf(manager).getRequest(shadowOf(manager).requestCount - 1L)
        val shadowRequest = shadowOf(request)
        assertTrue(shadowRequest.uri.toString().endsWith("/guias/H1002.pdf"))
        // The shadow downloads nothing, so the file is fetched from the request's URI and written
        // where the app asked, with its folders created first.
        File(shadowRequest.destination.path!!).apply { parentFile?.mkdirs(); writeBytes(URL(shadowRequest.uri.toString()).readBytes()) }
        shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
        // The completion broadcast names download id 1, which must be the id the app's receiver is
        // waiting for.
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 1L))
        idle(300)

        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        // Read as ISO-8859-1, so each byte becomes one character and the PDF header and the guide
        // number can be searched as text.
        val pdf = File(open.data!!.path!!).readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("CR004512387CR"))
    }

    /** The buyer's invoice data of an order to deliver. */
    @Test
    fun seeTheInvoiceData() {
        // The order carries invoice data, attached by `paidOrder`.
        val number = paidOrder("1031", invoice = true)
        signInOwner()
        call { get<OrderRepository>().approveOrder(number) }
        val activity = storeOrders()
        tap(activity, R.id.tab_to_delivery)
        tapIn(card(activity, OrderType.TO_DELIVERY, number), R.id.btnSeeData)
        // The bill screen must show the buyer's invoice fields from `paidOrder`.
        assertEquals(R.id.detailBillFragment, destination(activity))
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Empresa Ejemplo S.A.", "1-1111-2222", "+50622223333", "factura@empresa.test")))
    }

    /** Confirm the delivery of an accepted order; it moves to the delivered tab. */
    @Test
    fun confirmTheDelivery() {
        val number = paidOrder("1031")
        signInOwner()
        call { get<OrderRepository>().approveOrder(number) }
        val activity = storeOrders()
        tap(activity, R.id.tab_to_delivery)
        tapIn(card(activity, OrderType.TO_DELIVERY, number), R.id.btnDelivery)
        // The deliver sheet names the order before the delivery is confirmed.
        assertTrue(activity.getString(R.string.confirm_delivery_under_order, number) in texts(activity.findViewById(R.id.bottom_sheet_deliver_order)))
        tap(activity, R.id.btnConfirmDelivery)
        waitFor("shipped at the stand-in") { number in shipments("shipped", accepted = true) }
        tap(activity, R.id.tab_delivered)
        card(activity, OrderType.DELIVERED, number)
        // Once shipped, the order's number is gone from the to-deliver tab's texts.
        assertTrue(activity.getString(R.string.id_order, number) !in texts(page(activity, OrderType.TO_DELIVERY)))
    }

    /**
     * Same lookup as `page`, for the history's child fragments keyed by ORDER_HISTORY_TYPE;
     * returns the adapter's order numbers.
     */
    private fun historyPage(activity: ShopyActivity, type: OrderSearchType): List<String> =
        ((currentFragment(activity) as OrdersHistoryFragment).childFragmentManager.fragments.filterIsInstance<OrderHistoryListFragment>()
            .first { it.arguments?.getString(ORDER_HISTORY_TYPE) == type.value }.requireView().findViewById<RecyclerView>(R.id.rvOrders).adapter as OrderHistoryAdapter).list.map { it.number }

    /** The sales history by week, month or all, and a search by order number. */
    @Test
    fun salesHistoryAndSearch() {
        // The new order is approved and confirmed at the backend, so it counts as a sale of this
        // week.
        val number = paidOrder("1031")
        signInOwner()
        call { get<OrderRepository>().approveOrder(number) }
        call { get<OrderRepository>().confirmOrder(number) }
        val activity = home()
        tab(activity, R.id.profileFragment)
        tap(activity, R.id.tv_store_history)
        assertEquals(R.id.storeOrdersHistoryFragment, destination(activity))
        // The history reuses the tab ids of the orders screen with other labels: pending shows
        // this week, to-delivery this month and delivered all sales.
        assertEquals(listOf("Esta semana", "Este mes", "Desde el inicio"), listOf(R.id.tab_pending, R.id.tab_to_delivery, R.id.tab_delivered).map { activity.findViewById<TextView>(it).text.toString() })
        waitFor("this week's sales") { number in historyPage(activity, OrderSearchType.WEEKLY) }
        // R1003 must be outside this week's sales but in the full list.
        assertTrue("R1003" !in historyPage(activity, OrderSearchType.WEEKLY))
        tap(activity, R.id.tab_to_delivery)
        waitFor("this month's sales") { number in historyPage(activity, OrderSearchType.MONTHLY) }
        tap(activity, R.id.tab_delivered)
        waitFor("all the sales") { historyPage(activity, OrderSearchType.ALL).containsAll(listOf(number, "R1003")) }

        val search = activity.findViewById<EditText>(R.id.et_search)
        // The search runs on the editor's search action, as the keyboard sends it. The digits 1003
        // alone, without R, find R1003.
        search.setText("1003")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The full list must then hold R1003 and nothing else.
        waitFor("only the searched order") { historyPage(activity, OrderSearchType.ALL) == listOf("R1003") }
        assertTrue(activity.getString(R.string.id_order, "R1003") in texts(activity.findViewById(R.id.pager)))
    }
}
