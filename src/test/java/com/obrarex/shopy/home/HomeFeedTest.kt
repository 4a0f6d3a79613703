/*
 * Drives the home screen inside Robolectric and checks what the feed shows and where its taps
 * lead. The screen qualifier makes the window 3000dp tall, so more of the list is bound at once.
 * Each test starts from `home()`, acts through `tap`, `tapText`, `scrollTo` or `tab`, and then
 * reads the nested home navigation with `homeDestination` and `homeArgs`. The private `back`
 * helper returns to the loaded feed between taps, so each step in a test starts from the feed and
 * not from the previous screen.
 */
package com.obrarex.shopy.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.obrarex.shopy.R
import com.obrarex.shopy.ui.view.ShopyActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The home feed from the backend stand-in, its refresh, its taps and the bottom tabs. */
@Config(qualifiers = "w411dp-h3000dp")
class HomeFeedTest : HomeAppTest() {

    /**
     * Presses back and idles half a second, then asserts that the nested graph is on the feed
     * again. It also waits for a feed product text, so a following tap finds the feed's views
     * rebuilt.
     */
    private fun back(activity: ShopyActivity) {
        activity.onBackPressed()
        idle(500)
        assertEquals(R.id.homeFeedFragment, homeDestination(activity))
        waitFor("the feed again") { "Camiseta Pura Vida" in screen(activity) }
    }

    /** Banners, categories, trending groups, popular brands and the category rows of the stand-in. */
    @Test
    fun theFeedShowsTheStandInsSections() {
        val activity = home()
        val shown = screen(activity)
        // The first text on screen is the greeting. The regex accepts all three day-part forms, so
        // the assertion holds whatever time the test runs; the message shows the actual text on
        // failure.
        assertTrue(shown.first(), shown.first().matches(Regex("¡Buen(os días|as tardes|as noches)!")))
        // Counts adapter items rather than views, because ViewPager2 lays out only the pages near
        // the current one. `!!` fails the test if the pager has no adapter yet.
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.vp_banners).adapter!!.itemCount)
        assertTrue(shown.containsAll(listOf(activity.getString(R.string.buy_by_categorie), "Ropa", "Calzado", "Café", "Hogar")))
        assertTrue(shown.containsAll(listOf(activity.getString(R.string.grupos_trending), "Audífonos Inalámbricos Tico Tech", "Café Tarrazú Tueste Medio 500 g")))
        assertTrue(shown.containsAll(listOf(activity.getString(R.string.popular_brands), "Pura Vida Wear", "Café Tarrazú", "Tico Tech")))
        assertTrue(shown.containsAll(listOf("Camiseta Pura Vida", "Ahorrá ¢2.400")))
        // Rows further down are bound only once scrolled into view, so `screen` is read again
        // after the scroll to include the new row's texts.
        scrollTo(activity, R.id.recycler_view, "Cargador Solar Portátil")
        assertTrue(screen(activity).containsAll(listOf("Tecnología", "Audífonos Inalámbricos Tico Tech")))
    }

    /** Pulling down asks the stand-in again and puts the new feed in place of the old one. */
    @Test
    fun pullToRefreshReloadsTheFeed() {
        val activity = home()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val before = list.adapter
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
        // The pull gesture itself is not simulated. Instead the spinner is switched on by hand and
        // the registered listener is called directly, as a pull would do.
        swipe.isRefreshing = true
        // SwipeRefreshLayout exposes no getter for its listener, so the private `mListener` field
        // is read by reflection. This ties the test to that field name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Finishing the reload clears the refreshing flag, so waiting for it to drop is how the
        // test knows the reload ended.
        waitFor("the refreshed feed") { !swipe.isRefreshing }
        // Identity comparison: a reload must install a new adapter instance, not refill the old
        // one.
        assertNotSame(before, list.adapter)
        assertTrue("Camiseta Pura Vida" in screen(activity))
    }

    /** Each banner type leads to its place: a product, a category search, the groups tab. */
    @Test
    fun bannersOpenTheirTarget() {
        val activity = home()
        // Jumps the pager to page `i` without animation and idles so the page is bound. The page
        // view is reached through ViewPager2's internal RecyclerView, its first child; `!!` fails
        // if position `i` has no holder.
        fun tapBanner(i: Int) {
            val pager = activity.findViewById<ViewPager2>(R.id.vp_banners)
            pager.setCurrentItem(i, false)
            idle()
            val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView
            tap(page.findViewById<View>(R.id.iv_banner))
        }
        // Banner 0 leads to product 102, banner 1 to a search for Calzado, and banner 2 to the
        // groups tab. `back` between taps brings the pager back before the next banner.
        tapBanner(0)
        assertEquals(R.id.productDetailFragment, homeDestination(activity))
        assertEquals("102", homeArgs(activity)!!.getString("id"))
        back(activity)
        tapBanner(1)
        assertEquals(R.id.searchProductFragment, homeDestination(activity))
        assertEquals("Calzado", homeArgs(activity)!!.getString("productType"))
        back(activity)
        tapBanner(2)
        assertEquals(R.id.homeGroupFragment, homeDestination(activity))
        // The groups banner also selects the matching bottom item, whose id is the destination's
        // id.
        assertEquals(R.id.homeGroupFragment, activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)

    }

    /** A category or a brand opens its shop, a product its detail, and "see all" of a row the search. */
    @Test
    fun tapsOnTheFeedOpenTheirScreens() {
        val activity = home()
        // The category's shop is opened with a vendorId (202 here) taken from the category's data,
        // not from its name.
        tapText(activity, "Calzado")
        assertEquals(R.id.innerShopFragment, homeDestination(activity))
        assertEquals("202", homeArgs(activity)!!.getString("vendorId"))
        back(activity)
        tapText(activity, "Tico Tech")
        assertEquals(R.id.innerShopFragment, homeDestination(activity))
        assertEquals("303", homeArgs(activity)!!.getString("vendorId"))
        back(activity)
        scrollTo(activity, R.id.recycler_view, "Chorreador de Café Artesanal")
        tapText(activity, "Chorreador de Café Artesanal")
        assertEquals(R.id.productDetailFragment, homeDestination(activity))
        assertEquals("105", homeArgs(activity)!!.getString("id"))
        back(activity)
        scrollTo(activity, R.id.recycler_view, "Cargador Solar Portátil")
        // Walks up the parents of the product's text until one contains a see-all button. This
        // taps the see-all of this row and not of another row.
        val row = generateSequence(viewWithText(activity.window.decorView, "Cargador Solar Portátil")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.tvVerTodas_home) != null }
        tap(row.findViewById<View>(R.id.tvVerTodas_home))
        assertEquals(R.id.searchProductFragment, homeDestination(activity))
        assertEquals("Tecnología", homeArgs(activity)!!.getString("productType"))
    }

    /** The bottom navigation: each tab and the centre groups button open their screen; the bell the store orders. */
    @Test
    fun theBottomTabsOpenTheirScreens() {
        val activity = home()
        // `tab` takes the same id as the destination it should reach, which is how each selection
        // is checked against `homeDestination`.
        tab(activity, R.id.searchProductFragment)
        assertEquals(R.id.searchProductFragment, homeDestination(activity))
        // The centre groups button is tapped as a plain view by its id, not as a bottom tab.
        tap(activity, R.id.iv_home_group)
        assertEquals(R.id.homeGroupFragment, homeDestination(activity))
        tab(activity, R.id.cartFragment)
        assertEquals(R.id.cartFragment, homeDestination(activity))
        tab(activity, R.id.homeFeedFragment)
        assertEquals(R.id.homeFeedFragment, homeDestination(activity))
        tab(activity, R.id.profileFragment)
        assertEquals(R.id.profileFragment, homeDestination(activity))
        tab(activity, R.id.homeFeedFragment)
        // Waits for the feed to load again before the bell, which is tapped on the feed.
        waitFor("the feed") { "Camiseta Pura Vida" in screen(activity) }
        tap(activity, R.id.icon_bell)
        // Checked with `destination`, the activity's top-level graph, because the store orders
        // screen lies outside the home flow.
        assertEquals(R.id.storeOrdersFragment, destination(activity))
    }
}
