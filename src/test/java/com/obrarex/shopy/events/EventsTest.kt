/*
 * Drives the events screens of ShopyActivity through its views. The path goes from the home feed's
 * events icon to the list, then an event's detail, a ticket zone and the reservation form. Results
 * are checked on screen and through CheckoutRepository and EventRepository. Lists are read by
 * scrolling each position into view and polling for its bound holder, so checks that depend on
 * loaded data go through waitFor.
 */
package com.obrarex.shopy.events

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.auth.AuthFlowTest
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.EventRepository
import com.obrarex.shopy.ui.adapter.EventGridAdapter
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Events from the stand-in: browse and filter, ticket zones, tickets to the cart, reservations. */
class EventsTest : AuthFlowTest() {

    /**
     * These exact titles are matched by equality in names, so a title change in the seed data must
     * be made here too.
     */
    private val concert = "Concierto Sinfónico en el Teatro Nacional"
    private val fair = "Feria del Café de Frailes"

    /** A fresh buyer signed in as the app leaves it (API key saved, the user stored). */
    private fun signedIn() {
        // getUser makes the app store the account. The wait on UserDao holds until the stored
        // row's userID equals the new user's id.
        val user = newUser("Público Eventos")
        call { get<AuthenticationRepository>().getUser() }
        get<UserDao>().getUser().awaitValue { it?.userID == user.id }
    }

    /** Every row of a list, each scrolled into view. */
    private fun rows(list: RecyclerView): List<View> =
        generateSequence(0) { it + 1 }.takeWhile { it < (list.adapter?.itemCount ?: 0) }.mapNotNull { shownAt(list, it) }.toList()

    private fun shownAt(list: RecyclerView, position: Int): View? {
        // Tries up to 20 times with 50 ms of looper time in between, about one second, because a
        // holder exists only after layout. Null means the position never got bound.
        list.scrollToPosition(position)
        repeat(20) { list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }; idle(50) }
        return null
    }

    /** The row showing that text, scrolled into view. */
    private fun row(activity: ShopyActivity, listId: Int, text: String): View {
        val list = activity.findViewById<RecyclerView>(listId)
        // first throws if no bound row contains the text, which ends the test without a custom
        // message.
        return (0 until (list.adapter?.itemCount ?: 0)).asSequence()
            .mapNotNull { shownAt(list, it) }.first { text in texts(it) }
    }

    /** The event list, opened from the home feed's header. */
    private fun eventList(): ShopyActivity = home().also {
        tap(it, R.id.iv_events)
        idle(500)
        assertEquals(R.id.eventListFragment, homeDestination(it))
    }

    /** An event opened from the event list. */
    private fun openEvent(name: String): ShopyActivity = eventList().also {
        // The list fills asynchronously, so the event must show up before row is asked to find it.
        waitFor("$name in the list") { rows(it.findViewById(R.id.rv_events)).any { row -> name in texts(row) } }
        row(it, R.id.rv_events, name).performClick()
        idle(500)
    }

    /**
     * Keeps only the two known titles, in list order, so other texts in a row are ignored.
     */
    private fun names(activity: ShopyActivity) = rows(activity.findViewById(R.id.rv_events)).flatMap { texts(it) }.filter { it == concert || it == fair }

    /** The list shows the stand-in's events; a category filters it, the search narrows it, the grid shows the same events. */
    @Test
    fun browseFilterSearchAndSwitchToGrid() {
        val activity = eventList()
        waitFor("both events") { names(activity) == listOf(fair, concert) }
        assertEquals(listOf("Todas", "Conciertos", "Ferias"), rows(activity.findViewById(R.id.rv_categories)).flatMap { texts(it) })

        row(activity, R.id.rv_categories, "Ferias").performClick()
        waitFor("only the fair") { names(activity) == listOf(fair) }
        row(activity, R.id.rv_categories, "Todas").performClick()
        waitFor("both again") { names(activity).size == 2 }

        // The query lacks the accent in the concert's title, so this expects accent-insensitive
        // matching.
        type(activity, R.id.et_search, "sinfonico")
        waitFor("only the concert") { names(activity) == listOf(concert) }

        tap(activity, R.id.iv_select_grid)
        val list = activity.findViewById<RecyclerView>(R.id.rv_events)
        // The grid mode swaps both the layout manager and the adapter, so both are checked.
        assertTrue(list.layoutManager is GridLayoutManager && list.adapter is EventGridAdapter)
        waitFor("the concert in the grid") { names(activity) == listOf(concert) }
        tap(activity, R.id.iv_select_list)
        assertTrue(list.layoutManager !is GridLayoutManager)

        row(activity, R.id.rv_events, concert).performClick()
        idle(500)
        assertEquals(R.id.eventDetailFragment, homeDestination(activity))
    }

    private fun zones(activity: ShopyActivity) = rows(activity.findViewById(R.id.rv_grandstands)).map { it.findViewById<TextView>(R.id.tv_place).text.toString() }

    /** A formal event's ticket zones, sorted by price both ways from the filter sheet. */
    @Test
    fun ticketZonesSortedByPrice() {
        val activity = openEvent(concert)
        assertEquals(R.id.eventDetailFragment, homeDestination(activity))
        waitFor("the zones") { zones(activity).size == 3 }
        assertEquals(concert, activity.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(activity, R.id.iv_filter)
        tap(activity, R.id.layout_sort_low_to_high)
        // Low to high puts Galería first and Palco last. The reverse check below shows the sort
        // really changed.
        assertEquals(listOf("Galería", "Platea", "Palco"), zones(activity))
        tap(activity, R.id.iv_filter)
        tap(activity, R.id.layout_sort_high_to_low)
        assertEquals(listOf("Palco", "Platea", "Galería"), zones(activity))
    }

    /** Two tickets of a zone go to the cart (at the stand-in too) and the cart opens with them. */
    @Test
    fun ticketsToTheCart() {
        signedIn()
        val activity = openEvent(concert)
        waitFor("the zones") { zones(activity).size == 3 }
        // The details button sits inside the Palco row, so the row is found by its text and the
        // button is looked up within it.
        row(activity, R.id.rv_grandstands, "Palco").findViewById<View>(R.id.bt_details).performClick()
        idle(500)
        assertEquals(R.id.grandstandEventDetailFragment, homeDestination(activity))
        assertEquals("Palco", activity.findViewById<TextView>(R.id.tv_place).text.toString())
        assertEquals("₡40 000", activity.findViewById<TextView>(R.id.tv_price).text.toString())
        tap(activity, R.id.bt_add)
        // Two taps on add raise the count to 2 before saving, and the cart line's quantity must
        // match.
        tap(activity, R.id.bt_add)
        tap(activity, R.id.bt_save)
        waitFor("the cart opens") { homeDestination(activity) == R.id.cartFragment }
        val line = call { get<CheckoutRepository>().getCart() }.data!!.lines.edges.single().node
        assertEquals(2, line.quantity)
        // 5012 is the merchandise id the Palco tickets are expected to have in the cart.
        assertEquals("5012", line.merchandise.id)
        waitFor("the tickets in the cart") { texts(activity.window.decorView).any { it.contains(concert) } }
    }

    /** Reserve an informal event with e-mail and phone; a second reservation gets the stand-in's refusal. */
    @Test
    fun reserveAnInformalEvent() {
        signedIn()
        val activity = openEvent(fair)
        assertEquals(R.id.informalEventDetailFragment, homeDestination(activity))
        waitFor("the details") { activity.findViewById<TextView>(R.id.tv_title).text.toString() == fair }
        assertEquals("Plaza de Frailes", activity.findViewById<TextView>(R.id.tv_place).text.toString())
        // Stock is read before booking so the drop of exactly one can be checked afterwards.
        val before = call { get<EventRepository>().getEventDetail("502") }.data!!.totalOnHand

        tap(activity, R.id.bt_book)
        type(activity, R.id.et_email, "publico@eventos.test")
        type(activity, R.id.et_code, "506")
        type(activity, R.id.et_phone, "88887777")
        tap(activity, R.id.bt_confirm_booking)
        // Success shows only as a toast, so the test waits for its text to equal the app's
        // confirmation string.
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.text_reserve_confirmed) }
        waitFor("back home") { homeDestination(activity) == R.id.homeFeedFragment }
        val after = call { get<EventRepository>().getEventDetail("502") }.data!!
        assertTrue(after.isReserved)
        assertEquals(before - 1, after.totalOnHand)

        // The fair is reopened from the events icon, because the first booking returned to the
        // home feed.
        tap(activity, R.id.iv_events)
        idle(500)
        waitFor("the fair in the list") { rows(activity.findViewById(R.id.rv_events)).any { fair in texts(it) } }
        row(activity, R.id.rv_events, fair).performClick()
        idle(500)
        waitFor("the details") { activity.findViewById<TextView>(R.id.tv_title).text.toString() == fair }
        tap(activity, R.id.bt_book)
        type(activity, R.id.et_email, "publico@eventos.test")
        type(activity, R.id.et_code, "506")
        type(activity, R.id.et_phone, "88887777")
        tap(activity, R.id.bt_confirm_booking)
        // The refusal text is compared literally, and the screen must stay on the informal event
        // detail.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Ya tienes una reservación para este evento" }
        assertEquals(R.id.informalEventDetailFragment, homeDestination(activity))
    }
}
