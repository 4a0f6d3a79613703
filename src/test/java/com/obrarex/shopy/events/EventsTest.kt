package com.obrarex.shopy.events

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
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
import com.obrarex.shopy.ui.view.home.HomeFeedFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs J102-J105: events from the stand-in: browse and filter, ticket zones, tickets to the cart, reservations. */
class EventsTest : AuthFlowTest() {

    private val concert = "Concierto Sinfónico en el Teatro Nacional"
    private val fair = "Feria del Café de Frailes"

    /** A fresh buyer signed in as the app leaves it (API key saved, the user stored). */
    private fun signedIn() {
        val user = newUser("Público Eventos")
        call { get<AuthenticationRepository>().getUser() }
        get<UserDao>().getUser().awaitValue { it?.userID == user.id }
    }

    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun row(activity: ShopyActivity, listId: Int, text: String): View =
        rows(activity.findViewById(listId)).first { text in texts(it) }

    /** The event list, opened the way the home feed's navigateToEventList opens it. */
    private fun eventList(): ShopyActivity = home().also {
        it.findNavController(R.id.home_nav_host_fragment).navigate(HomeFeedFragmentDirections.actionHomeFeedFragmentToEventListFragment())
        idle(500)
        assertEquals(R.id.eventListFragment, homeDestination(it))
    }

    /** An event opened from the event list. */
    private fun openEvent(name: String): ShopyActivity = eventList().also {
        waitFor("$name in the list") { rows(it.findViewById(R.id.rv_events)).any { row -> name in texts(row) } }
        row(it, R.id.rv_events, name).performClick()
        idle(500)
    }

    private fun names(activity: ShopyActivity) = rows(activity.findViewById(R.id.rv_events)).flatMap { texts(it) }.filter { it == concert || it == fair }

    private fun zones(activity: ShopyActivity) = rows(activity.findViewById(R.id.rv_grandstands)).map { it.findViewById<TextView>(R.id.tv_place).text.toString() }

    /** J105: reserve an informal event with e-mail and phone; a second reservation gets the stand-in's refusal. */
    @Test
    fun reserveAnInformalEvent() {
        signedIn()
        val activity = openEvent(fair)
        assertEquals(R.id.informalEventDetailFragment, homeDestination(activity))
        waitFor("the details") { activity.findViewById<TextView>(R.id.tv_title).text.toString() == fair }
        assertEquals("Plaza de Frailes", activity.findViewById<TextView>(R.id.tv_place).text.toString())
        val before = call { get<EventRepository>().getEventDetail("502") }.data!!.totalOnHand

        tap(activity, R.id.bt_book)
        type(activity, R.id.et_email, "publico@eventos.test")
        type(activity, R.id.et_code, "506")
        type(activity, R.id.et_phone, "88887777")
        tap(activity, R.id.bt_confirm_booking)
        waitFor("the confirmation") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.text_reserve_confirmed) }
        waitFor("back home") { homeDestination(activity) == R.id.homeFeedFragment }
        val after = call { get<EventRepository>().getEventDetail("502") }.data!!
        assertTrue(after.isReserved)
        assertEquals(before - 1, after.totalOnHand)

        activity.findNavController(R.id.home_nav_host_fragment).navigate(HomeFeedFragmentDirections.actionHomeFeedFragmentToEventListFragment())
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
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Ya tienes una reservación para este evento" }
        assertEquals(R.id.informalEventDetailFragment, homeDestination(activity))
    }
}
