/*
 * Runs the app's browse and search screens under Robolectric, with ShopperTest's helpers for
 * starting the app, switching tabs, finding the home fragment's screens and navigation, and
 * polling with waitUntil and await. Each test moves by clicks and typing, then idles the looper
 * until a list shows the expected names, and checks the navigation destination or its arguments.
 * The private helpers here cover the steps that recur. They find the clickable ancestor of a text,
 * read the product names a list shows, wait for the search tab's first page, type past the
 * debounce, open the filter dialog, and open the global search. Searches must wait past the
 * debounce before results are checked, or the old list is compared.
 */
package com.obrarex.shopy.search

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.obrarex.shopy.R
import com.obrarex.shopy.data.SessionProvider
import com.obrarex.shopy.product.ShopperTest
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/** Search and browse from the home screen: the search tab and its filters, a brand's shop, the global search, the stores. */
class SearchTest : ShopperTest() {

    /**
     * The view that shows the text may not be clickable itself, so the loop climbs to the first
     * parent that has a click listener. If none has one, v ends as null and the !! fails the test.
     * 300 ms of idling then lets the click's effects run.
     */
    private fun tapOn(root: View, text: String) {
        var v: View? = withText(root, text) ?: throw AssertionError("No aparece «$text»: ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle(300)
    }

    /** The product names the list shows, in order. */
    private fun names(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /**
     * Switches to the search tab and waits until the first page of products has loaded, so later
     * steps act on a filled list.
     */
    private fun searchTab(activity: ShopyActivity): View {
        tab(activity, R.id.searchProductFragment)
        val screen = homeScreen(activity, R.id.rv_products)
        waitUntil("primera página") { screen.findViewById<RecyclerView>(R.id.rv_products).adapter!!.itemCount > 0 }
        return screen
    }

    /** Types into the search field and waits past the 1 s debounce until the list shows [expected]. */
    private fun search(screen: View, text: String, expected: List<String>) {
        // Setting the text fires the field's watcher. The 1100 ms idle outlasts the 1 s debounce
        // before the list is polled.
        screen.findViewById<EditText>(R.id.et_search).setText(text)
        idle(1100)
        val list = screen.findViewById<RecyclerView>(R.id.rv_products)
        // The names must match in order, not just as a set. The second argument supplies what the
        // failure message shows.
        await("resultados de «$text»", { names(list) }) { names(list) == expected }
    }

    /**
     * The filter dialog is a child fragment of the home fragment, so it is found there. single()
     * fails if no dialog or more than one dialog is open.
     */
    private fun filters(activity: ShopyActivity): View {
        homeFragment(activity)!!.requireView().findViewById<View>(R.id.iv_filter).performClick()
        idle(300)
        return homeFragment(activity)!!.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
    }

    /**
     * The search icon is clicked only after the screen that shows it is present. The assertion
     * confirms that navigation reached the global search before its view is returned.
     */
    private fun homeSearch(activity: ShopyActivity): View {
        homeScreen(activity, R.id.iv_search).findViewById<View>(R.id.iv_search).performClick()
        idle(300)
        assertEquals(R.id.homeSearchFragment, homeNav(activity).currentDestination?.id)
        return homeFragment(activity)!!.requireView()
    }

    /** The search tab lists the products a page at a time; a title narrows it; a result opens its detail. */
    @Test
    fun searchByTitlePageOnAndOpenAProduct() {
        // The search tab's listing below depends on the backend's 21 products on sale.
        val activity = startApp()
        val screen = searchTab(activity)
        val list = screen.findViewById<RecyclerView>(R.id.rv_products)
        // 21 products are on sale: a page holds 20, the last one comes with the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The second page adds exactly the one remaining product.
        waitUntil("segunda página") { list.adapter!!.itemCount == 21 }

        search(screen, "sandalias", listOf("Sandalias Playa Tamarindo"))
        tapOn(list, "Sandalias Playa Tamarindo")
        waitUntil("detalle") { homeNav(activity).currentDestination?.id == R.id.productDetailFragment }
        // The detail is opened with the product's id as a string argument.
        assertEquals("103", homeNav(activity).currentBackStackEntry!!.arguments!!.getString("id"))
    }

    /** Brand, type and order by price narrow and sort the results; the price range narrows them further; clear brings all back. */
    @Test
    fun filterByVendorTypeAndPriceSortAndClear() {
        val activity = startApp()
        val screen = searchTab(activity)
        val list = screen.findViewById<RecyclerView>(R.id.rv_products)

        // A var, because each filters() call opens a new dialog instance.
        var dialog = filters(activity)
        // Each pair first taps a section header, which reveals its options, then taps an option.
        tapOn(dialog, "Marca"); tapOn(dialog, "Pura Vida Wear")
        tapOn(dialog, "Tipo de producto"); tapOn(dialog, "Calzado")
        tapOn(dialog, "Ordenar por"); tapOn(dialog, "Precio")
        // "0-38.000" is the full price range label, shown because no range has been chosen yet.
        assertTrue(texts(dialog).containsAll(listOf("Pura Vida Wear", "Calzado", "Precio", "0-38.000")))
        dialog.findViewById<View>(R.id.cl_seeResults).performClick()
        // In price order the sandals come before the tennis shoes.
        await("calzado de Pura Vida por precio", { names(list) }) { names(list) == listOf("Sandalias Playa Tamarindo", "Tenis Volcán Arenal") }

        dialog = filters(activity)
        // Tapping the range label shows the slider.
        tapOn(dialog, "0-38.000")
        // Setting the slider to 9000–21000 and applying it relabels the range as "9.000-21.000".
        dialog.findViewById<RangeSlider>(R.id.rs_prices).setValues(9000f, 21000f)
        dialog.findViewById<View>(R.id.tv_apply).performClick()
        idle(300)
        assertTrue(texts(dialog).contains("9.000-21.000"))
        dialog.findViewById<View>(R.id.cl_seeResults).performClick()
        // Only the sandals fall within the new range.
        await("hasta ₡21.000", { names(list) }) { names(list) == listOf("Sandalias Playa Tamarindo") }

        dialog = filters(activity)
        // Clearing drops the chosen brand and resets the price range to its full span.
        dialog.findViewById<View>(R.id.tv_clear).performClick()
        idle(300)
        assertFalse(texts(dialog).contains("Pura Vida Wear"))
        assertTrue(texts(dialog).contains("0-38.000"))
        dialog.findViewById<View>(R.id.cl_seeResults).performClick()
        // With no filters the list goes back to a full first page of 20 items.
        await("todo de nuevo", { names(list) }) { list.adapter!!.itemCount == 20 && names(list).containsAll(listOf("Café Tarrazú Tueste Medio 500 g", "Camiseta Pura Vida")) }
    }

    /** The filters, rebuilt by the system after a rotation, take the search's choices and still narrow its results (they crashed the app). */
    @Test
    fun theFiltersRebuiltAfterARotationStillApply() {
        val activity = startApp()
        val list = searchTab(activity).findViewById<RecyclerView>(R.id.rv_products)
        // rebuilt recreates the dialog fragment from its class name, as the system does after a
        // rotation, instead of opening it through the filter icon.
        val dialog = rebuilt(activity, "com.obrarex.shopy.ui.view.product.FiltersDialog").requireView()
        tapOn(dialog, "Marca"); tapOn(dialog, "Pura Vida Wear")
        dialog.findViewById<View>(R.id.cl_seeResults).performClick()
        await("sólo Pura Vida", { names(list) }) { names(list).toSet() == setOf("Camiseta Pura Vida", "Tenis Volcán Arenal", "Sandalias Playa Tamarindo") }
    }

    /** Back from a product found in price order, a new search keeps that order (it fell back to the newest first). */
    @Test
    fun aSearchAfterOpeningAProductKeepsTheChosenOrder() {
        val activity = startApp()
        val list = searchTab(activity).findViewById<RecyclerView>(R.id.rv_products)
        val dialog = filters(activity)
        tapOn(dialog, "Ordenar por"); tapOn(dialog, "Precio")
        dialog.findViewById<View>(R.id.cl_seeResults).performClick()
        // In price order the coffee is listed first.
        await("por precio", { names(list) }) { names(list).firstOrNull() == "Café Tarrazú Tueste Medio 500 g" }
        tapOn(list, "Café Tarrazú Tueste Medio 500 g")
        waitUntil("detalle") { homeNav(activity).currentDestination?.id == R.id.productDetailFragment }
        activity.onBackPressed()

        val screen = homeScreen(activity, R.id.rv_products)
        // Waits past the debounce once more after coming back, before the new search is typed.
        idle(1100)
        // Both results are expected in price order, which shows the chosen order survived the trip
        // to the detail screen.
        search(screen, "café", listOf("Café Tarrazú Tueste Medio 500 g", "Chorreador de Café Artesanal"))
    }

    /** A brand's shop from the home, its sub-category tabs, and the favourite mark the stand-in records. */
    @Test
    fun openABrandShopSwitchTabsAndMarkAFavourite() {
        val activity = startApp()
        val home = homeScreen(activity, R.id.recycler_view)
        // Elvis binds tighter than >, so a missing adapter counts as zero items.
        waitUntil("portada") { home.findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0 > 0 }
        // The brand's row may be off screen, so it is scrolled into view and laid out before it is
        // tapped.
        tapOn(scrollTo(home.findViewById(R.id.recycler_view), "Pura Vida Wear"), "Pura Vida Wear")
        val shop = homeScreen(activity, R.id.rv_filter_categories)
        val list = shop.findViewById<RecyclerView>(R.id.rv_products)
        await("productos de la marca", { names(list) }) { names(list).toSet() == setOf("Camiseta Pura Vida", "Tenis Volcán Arenal", "Sandalias Playa Tamarindo") }

        // Tapping the sub-category tab filters the shop's products down to the footwear.
        tapOn(shop.findViewById(R.id.rv_filter_categories), "Calzado")
        await("pestaña Calzado", { names(list) }) { names(list).toSet() == setOf("Tenis Volcán Arenal", "Sandalias Playa Tamarindo") }

        // A guest's tap is not saved, so the heart stays as it was; once signed in it is.
        val heart = shop.findViewById<ImageView>(R.id.iv_favorite)
        // This tap is made as a guest.
        heart.performClick()
        idle(500)
        // The drawable may be null. The check only requires that the heart does not show the
        // selected resource.
        assertFalse(heart.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.favoritos_selected)
        // Signs in a buyer and waits until the session provider reports a user.
        val user = newBuyer()
        waitUntil("sesión iniciada") { SessionProvider().user != null }
        heart.performClick()
        // Reads the favourites saved on the backend. Marking the brand's shop saves it under the
        // store's name.
        fun stores() = backendGet("users/${user.id}/products_favorites").getAsJsonArray("stores").map { it.asJsonObject["name"].asString }
        await("tienda favorita", { stores() }) { stores() == listOf("Pura Vida Moda") }
        // The heart must switch to the selected drawable only after the backend has saved the
        // favourite.
        waitUntil("corazón marcado") { shadowOf(heart.drawable).createdFromResId == R.drawable.favoritos_selected }

        // Back from one of its products, the shop lists each product of the tab once, not twice.
        tapOn(list, "Tenis Volcán Arenal")
        waitUntil("detalle") { homeNav(activity).currentDestination?.id == R.id.productDetailFragment }
        activity.onBackPressed()
        // The list is looked up again because coming back rebuilds the shop's view.
        val back = homeScreen(activity, R.id.rv_filter_categories).findViewById<RecyclerView>(R.id.rv_products)
        // Idles long enough for any repeated load to land before the count is checked.
        idle(1000)
        // The count of 2 catches products listed twice, which a comparison of sets alone would
        // miss.
        await("cada producto una vez", { names(back) }) { back.adapter!!.itemCount == 2 && names(back).toSet() == setOf("Tenis Volcán Arenal", "Sandalias Playa Tamarindo") }
    }

    /** The home's search icon opens the global search, which finds products, stores and events; a product found opens its detail. */
    @Test
    fun globalSearchFindsProductsStoresAndEvents() {
        val activity = startApp()
        val screen = homeSearch(activity)
        // No fixed idle is needed here, because await keeps polling until the results appear.
        screen.findViewById<EditText>(R.id.et_search).setText("café")
        val results = screen.findViewById<RecyclerView>(R.id.recycler_view)
        await("resultados", { texts(results) }) { texts(results).containsAll(listOf("Café y Hogar Tarrazú", "Café Tarrazú Tueste Medio 500 g", "Feria del Café de Frailes")) }
        // Each result also carries a type label, and both the store label and the product label
        // must appear.
        assertTrue(texts(results).containsAll(listOf("Tienda", "Producto")))

        tapOn(results, "Café Tarrazú Tueste Medio 500 g")
        waitUntil("detalle") { homeNav(activity).currentDestination?.id == R.id.productDetailFragment }
        // The product found through the global search opens its detail with the id "104".
        assertEquals("104", homeNav(activity).currentBackStackEntry!!.arguments!!.getString("id"))
    }

    /** The home feed's categories fill the global search's grid; a category there gives its products. */
    @Test
    fun aCategoryFromTheGlobalSearchGivesItsProducts() {
        val activity = startApp()
        // The grid is filled from the home feed's categories, so the feed must load before the
        // search opens.
        waitUntil("portada") { homeScreen(activity, R.id.recycler_view).findViewById<RecyclerView>(R.id.recycler_view).adapter?.itemCount ?: 0 > 0 }
        // Asks for the grid of categories in the global search.
        val grid = homeSearch(activity).findViewById<RecyclerView>(R.id.rv_categories)
        assertTrue(texts(grid).toString(), texts(grid).containsAll(listOf("Ropa", "Calzado", "Café", "Hogar")))
        tapOn(grid, "Hogar")
        // Tapping a category goes straight to the product search.
        assertEquals(R.id.searchProductFragment, homeNav(activity).currentDestination?.id)
        val list = homeScreen(activity, R.id.rv_products).findViewById<RecyclerView>(R.id.rv_products)
        await("productos de hogar", { names(list) }) { names(list).toSet() == setOf("Chorreador de Café Artesanal", "Taza de Cerámica Guanacaste") }
    }

    /** The home header opens the stores; stores by category, a store's page with its data and rows, a row's "Ver todos", and a search inside it. */
    @Test
    fun findAStoreByCategoryOpenItAndSearchInside() {
        val activity = startApp()
        // The stores icon is clicked once the home screen that holds it is present.
        homeScreen(activity, R.id.iv_stores).findViewById<View>(R.id.iv_stores).performClick()
        val stores = homeScreen(activity, R.id.rv_stores).findViewById<RecyclerView>(R.id.rv_stores)
        // The category tabs belong to the home fragment's own view, not to the list of stores.
        val tabs = homeFragment(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_categories)
        // Waits until both the stores and the "Hogar" tab have loaded, so the tap that follows has
        // a target.
        await("tiendas", { texts(stores) }) { texts(stores).containsAll(listOf("Pura Vida Moda", "Café y Hogar Tarrazú", "Tico Tech")) && withText(tabs, "Hogar") != null }
        tapOn(tabs, "Hogar")
        // Filtering by category keeps the coffee-and-home store and drops the clothing store.
        await("tiendas de hogar", { texts(stores) }) { texts(stores).contains("Café y Hogar Tarrazú") && !texts(stores).contains("Pura Vida Moda") }

        tapOn(stores, "Café y Hogar Tarrazú")
        val page = homeScreen(activity, R.id.rv_store_detail)
        await("datos de la tienda", { texts(page) }) { page.findViewById<TextView>(R.id.tv_title).text == "Café y Hogar Tarrazú" }
        assertEquals("Hogar Café y gourmet", page.findViewById<TextView>(R.id.tv_categories).text.toString().trim())
        assertEquals("San Marcos de Tarrazú · L-S 8:00 a 17:00", page.findViewById<TextView>(R.id.tv_horarios).text.toString())
        // This store offers delivery but not pickup, so the delivery label is visible and the
        // pickup label is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.tv_is_delivery, R.id.tv_is_pickup).map { page.findViewById<View>(it).visibility })
        assertTrue(texts(page.findViewById(R.id.rv_store_detail)).containsAll(listOf("Café", "Hogar")))
        row(page.findViewById(R.id.rv_store_detail), "Café").findViewById<View>(R.id.tvVerTodas_home).performClick()
        idle(300)
        assertEquals(R.id.searchProductFragment, homeNav(activity).currentDestination?.id)
        // The store is passed to the product search as the string "2".
        assertEquals("2", homeNav(activity).currentBackStackEntry!!.arguments!!.getString("store_id"))
        val row = homeScreen(activity, R.id.rv_products).findViewById<RecyclerView>(R.id.rv_products)
        await("el café de la tienda", { names(row) }) { names(row) == listOf("Café Tarrazú Tueste Medio 500 g") }
        activity.onBackPressed()
        idle(300)

        val field = homeScreen(activity, R.id.rv_store_detail).findViewById<EditText>(R.id.et_search)
        field.setText("volcán")
        // Pressing Enter down in the store's search field opens the product search, carrying the
        // query.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        idle(300)
        assertEquals(R.id.searchProductFragment, homeNav(activity).currentDestination?.id)
        val screen = homeScreen(activity, R.id.rv_products)
        // The query typed on the store page is carried over into the product search field.
        assertEquals("volcán", screen.findViewById<EditText>(R.id.et_search).text.toString())
        // Waits past the debounce so the carried query is applied.
        idle(1100)
        val list = screen.findViewById<RecyclerView>(R.id.rv_products)
        // Only this store's: Tenis Volcán Arenal is Pura Vida's.
        await("volcán en la tienda", { names(list) }) { names(list) == listOf("Postal Volcán Poás") }
    }

    /** Error paths: a title with no products, a global search with nothing found, and one that fails without a connection. */
    @Test
    fun searchesThatFindNothingOrFail() {
        val activity = startApp()
        val screen = searchTab(activity)
        screen.findViewById<EditText>(R.id.et_search).setText("zapatilla voladora")
        idle(1100)
        // A title with no matches shows the empty-products layout, whose title includes the query.
        waitUntil("sin productos") { screen.findViewById<View>(R.id.cl_no_products).visibility == View.VISIBLE }
        assertEquals("No hay productos para «zapatilla voladora»", screen.findViewById<TextView>(R.id.tv_no_groups_title).text.toString())

        // Goes back to the feed tab, because the global search is opened from the home screen.
        tab(activity, R.id.homeFeedFragment)
        val search = homeSearch(activity)
        search.findViewById<EditText>(R.id.et_search).setText("zapatilla voladora")
        // A global search with no results shows its own empty layout.
        waitUntil("búsqueda vacía") { search.findViewById<View>(R.id.layout_empty_search).visibility == View.VISIBLE }

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is reported as disconnected Wi-Fi, so the next search cannot reach
        // the backend.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        // Any new text starts a search, which now fails, and the app shows a toast saying there is
        // no connection.
        search.findViewById<EditText>(R.id.et_search).setText("café")
        waitUntil("aviso sin conexión") { ShadowToast.getTextOfLatestToast() == "No hay conexión a internet" }
    }
}
