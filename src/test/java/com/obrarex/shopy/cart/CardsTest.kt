/*
 * Tests the saved-card flows. In the first test, a group checkout is opened from the addcard deep
 * link; it lists the buyer's cards, lets one be picked, and hands off to the external card and
 * payment pages. In the second, the My Cards screen fills the card form, opens the card page, and
 * lists the new card once the app is relaunched with the return link. Cards are registered
 * directly on the backend with markCardAdded. The external pages opened are read back with
 * openedUrl.
 */
package com.obrarex.shopy.cart

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardsTest : BuyerTest() {

    /**
     * The card page sits at the backend's root, not under the API path. For a base ending in
     * "api/", that suffix is dropped and "pagos/tarjeta/" is appended. A base without that suffix
     * is kept whole.
     */
    private val cardPage get() = backend.baseUrl().removeSuffix("api/") + "pagos/tarjeta/"

    /**
     * These are the RecyclerView's attached child views in layout order, so only rows currently
     * laid out are counted.
     */
    private fun cardRows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * The view is looked up again on every call, so it follows whichever home fragment is current
     * after a click.
     */
    private fun view(activity: ShopyActivity) = homeFragment(activity)!!.requireView()

    @Test
    fun aGroupCheckoutListsMySavedCardsPicksOneAndOpensTheCardPageAndThePaymentPage() {
        newBuyer(); addAddress()
        backend.markCardAdded(buyerEmail, "4242")
        backend.markCardAdded(buyerEmail, "1111")
        // The checkout id goes into the deep link below, so the screen opens this exact group
        // checkout.
        val checkoutId = call { get<CheckoutRepository>().directCheckout("", "Group", CartBody("1031", 1)) }.data!!.checkout.id
        // The card page's return for a group checkout (addcard link, view checkoutGroup_<checkout>_<group>).
        val activity = startAppWith(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://addcard?view=checkoutGroup_${checkoutId}_null&rsPay=false&msgBack=null")))
        // The wait needs both the checkout destination and exactly two rows, one for each
        // markCardAdded call, so the assertions never see a half-filled list.
        waitUntil("checkout del grupo con tarjetas") {
            homeNav(activity).currentDestination?.id == R.id.checkoutFragment && homeFragment(activity)?.view?.findViewById<RecyclerView>(R.id.rv_cards)?.childCount == 2
        }
        val cards = view(activity).findViewById<RecyclerView>(R.id.rv_cards)
        // Masked numbers are expected in the order the cards were added. The flatMap means each
        // row must show only that one text.
        assertEquals(listOf("**** **** **** 4242", "**** **** **** 1111"), cardRows(cards).flatMap { texts(it) })
        cardRows(cards)[1].findViewById<RadioButton>(R.id.rb_card).performClick()
        // The result is false then true, so picking the second row also unchecked the first.
        waitUntil("segunda tarjeta elegida") { cardRows(cards).map { it.findViewById<RadioButton>(R.id.rb_card).isChecked } == listOf(false, true) }

        view(activity).findViewById<View>(R.id.tv_addCard).performClick()
        val addCard = openedUrl(activity)!!
        // pathReturn carries the same checkoutGroup value, so returning from the card page reopens
        // this checkout.
        assertTrue(addCard, addCard.startsWith(cardPage) && addCard.endsWith("pathReturn=checkoutGroup_${checkoutId}_null"))

        view(activity).findViewById<View>(R.id.bt_confirm).performClick()
        var pay: String? = null
        // nextStartedActivity hands each started intent out only once, so the URL is kept from the
        // call that returned it.
        waitUntil("página de pago") { pay = openedUrl(activity); pay != null }
        assertTrue(pay!!, pay!!.endsWith("pagos/checkout/$checkoutId"))
    }

    @Test
    fun myCardsAddsACardThroughTheCardPageAndListsItOnReturn() {
        newBuyer()
        val activity = startApp()
        tab(activity, R.id.profileFragment)
        homeScreen(activity, R.id.tv_myCards).findViewById<View>(R.id.tv_myCards).performClick()
        // A brand-new buyer has no cards, so the empty-state view must be visible.
        waitUntil("sin tarjetas") { homeNav(activity).currentDestination?.id == R.id.cardListFragment && homeFragment(activity)?.view?.findViewById<View>(R.id.cl_noDirections)?.visibility == View.VISIBLE }
        view(activity).findViewById<View>(R.id.md_addCard).performClick()

        val form = homeScreen(activity, R.id.input_card_number)
        form.findViewById<EditText>(R.id.input_name).setText("Sofía Prueba")
        form.findViewById<EditText>(R.id.input_card_number).setText("4111 1111 1111 9876")
        form.findViewById<EditText>(R.id.input_card_expiration_date).setText("1228")
        // The typed digits 1228 come back formatted as 12/28. Save stays disabled while the CVV is
        // still empty.
        assertEquals("12/28", form.findViewById<EditText>(R.id.input_card_expiration_date).text.toString())
        assertFalse(form.findViewById<View>(R.id.bt_save).isEnabled)
        form.findViewById<EditText>(R.id.input_cvv).setText("123")
        form.findViewById<View>(R.id.bt_save).performClick()
        var page: String? = null
        waitUntil("página de tarjeta") { page = openedUrl(activity); page != null }
        assertTrue(page!!, page!!.startsWith(cardPage) && page!!.endsWith("pathReturn=myCards"))

        // The card is recorded on the backend, then the app is relaunched with the return link.
        // Its msgBack text is expected in the dialog checked below.
        backend.markCardAdded(buyerEmail, "9876")
        val back = launch(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://addcard?view=myCards&rsPay=true&msgBack=Tarjeta%20agregada")))
        waitUntil("tarjeta listada") { homeNav(back).currentDestination?.id == R.id.cardListFragment && screenTexts(back).contains("**** **** **** 9876") }
        assertTrue(dialogTexts().contains("Tarjeta agregada"))
    }
}
