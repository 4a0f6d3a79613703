/*
 * Drives the cart tab for a buyer with two lines added through the repository. It checks the
 * subtotal, raises one line's quantity, lowers and then deletes the other, and follows the
 * screen's add-more button to search.
 */
package com.obrarex.shopy.cart

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CartTest : BuyerTest() {

    /**
     * Rows are matched by product name, not position. first throws if no attached row shows the
     * name, which fails the test right there.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }

    @Test
    fun theCartTabListsLinesWithSubtotalChangesQuantitiesAndRemovesALine() {
        newBuyer(); addAddress()
        addToCart("1011", 2)
        addToCart("1041")
        val activity = startApp()
        tab(activity, R.id.cartFragment)
        waitUntil("líneas del carrito") { screenTexts(activity).contains("Café Tarrazú Tueste Medio 500 g") }
        val cart = homeFragment(activity)!!.requireView()
        val subtotal = cart.findViewById<TextView>(R.id.tv_sub_total)
        val list = cart.findViewById<RecyclerView>(R.id.rv_cart)
        // This is the subtotal for two units of variant 1011 and one of 1041.
        assertEquals("₡30.500", subtotal.text.toString())

        row(list, "Café Tarrazú Tueste Medio 500 g").findViewById<View>(R.id.mb_add).performClick()
        // Each tap is followed by polling the subtotal text, since the screen updates after the
        // click has returned.
        waitUntil("subtotal con dos cafés") { subtotal.text.toString() == "₡37.000" }
        row(list, "Camiseta Pura Vida").findViewById<View>(R.id.mb_remove).performClick()
        waitUntil("subtotal con una camiseta") { subtotal.text.toString() == "₡25.000" }
        row(list, "Camiseta Pura Vida").findViewById<View>(R.id.iv_delete).performClick()
        waitUntil("camiseta eliminada") { subtotal.text.toString() == "₡13.000" }
        assertFalse(screenTexts(activity).contains("Camiseta Pura Vida"))

        // The screen's own "add more" button (the list's last row has one with the same id).
        (cart as ViewGroup).children.first { it.id == R.id.mb_add_more }.performClick()
        waitUntil("pestaña de búsqueda") { homeNav(activity).currentDestination?.id == R.id.searchProductFragment }
    }
}
