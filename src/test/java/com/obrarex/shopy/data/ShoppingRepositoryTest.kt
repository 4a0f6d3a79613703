/*
 * Runs the shopping repositories against the test backend: product search, cart edits, direct
 * checkout with payment, and group buying. Each test builds its own state with newUser and
 * addAddress and reads results through call, whose wrapper holds status, data and error. In the
 * checkout tests each checkout is confirmed and then marked paid through backend before its order
 * or group is read, and the assertions depend on that order.
 */
package com.obrarex.shopy.data

import com.obrarex.shopy.data.network.api.model.body.ListProductsTitleBody
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.PaymentMethodsValues
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.HomeRepository
import com.obrarex.shopy.data.repository.OrderRepository
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.data.repository.SearchRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShoppingRepositoryTest : DataTest() {

    /**
     * Only the vendor and the in-stock flag vary. The remaining positional arguments stay
     * constant, so results differ only by these two filters.
     */
    private fun query(vendor: String, available: Boolean) = ListProductsTitleBody(
        ListProductsTitleBody.Query(false, "", "PRICE", "", "", "", available, vendor, "", "", 20))

    /** Product search with the search screen's filters (brand, in stock, price order), and the home's global search. */
    @Test
    fun searchProductsWithFilters() {
        val products = get<ProductRepository>()
        val all = call { products.getProducts(query("Tico Tech", false)) }
        // Without the stock filter both products come back, 108 before 107, so any change in sort
        // order fails here.
        assertEquals(listOf("108", "107"), all.data!!.products.map { it.id })
        assertEquals("29900.0", all.data!!.products[1].variants.edges.first().node.price.amount)
        // With available set to true only 107 is left, so the seed data must hold 108 as
        // unavailable.
        assertEquals(listOf("107"), call { products.getProducts(query("Tico Tech", true)) }.data!!.products.map { it.id })
        // The lowercase query must match a capitalised product name, so this expects
        // case-insensitive search.
        val found = call { get<SearchRepository>().searchByName("chorreador") }.data!!
        assertEquals(listOf("Chorreador de Café Artesanal" to "product"), found.map { it.name to it.resourceType })
    }

    /** Add to the cart, read its subtotal, change a line's quantity; asking for more than the stock is a 422 whose body MainErrorResponse reads. */
    @Test
    fun addToCartAndReadTheTotal() {
        newUser()
        val checkout = get<CheckoutRepository>()
        assertEquals(Status.SUCCESS, call { get<ProductRepository>().addCart(CartBody("1041", 2), ShippingRatesValues.INDIVIDUAL.value) }.status)
        assertEquals(Status.SUCCESS, call { get<ProductRepository>().addCart(CartBody("1062", 1), ShippingRatesValues.INDIVIDUAL.value) }.status)
        val cart = call { checkout.getCart() }.data!!
        assertEquals("20000.0", cart.cost.subtotalAmount.amount)
        assertEquals(listOf("1041" to 2, "1062" to 1), cart.lines.edges.map { it.node.merchandise.id to it.node.quantity })

        val coffee = cart.lines.edges.first().node
        // addRemove sets the line's quantity rather than adding to it. Going from 2 to 1 unit of
        // 1041 drops the subtotal from 20000 to 13500, so one unit is 6500 and 1062 costs 20000 -
        // 13000 = 7000.
        assertEquals(Status.SUCCESS, call { checkout.addRemove(coffee.id, CartBody("1041", 1)) }.status)
        assertEquals("13500.0", call { checkout.getCart() }.data!!.cost.subtotalAmount.amount)

        // Asking for 999 units must exceed stock. Only the message prefix is compared, so the rest
        // of the text may vary.
        val tooMany = call { get<ProductRepository>().addCart(CartBody("1041", 999), ShippingRatesValues.INDIVIDUAL.value) }
        assertEquals(listOf(Status.ERROR, 422), listOf(tooMany.status, tooMany.error?.statusCode))
        assertTrue(tooMany.error!!.message, tooMany.error!!.message.startsWith("Solo quedan"))
    }

    /** Direct buy, confirm: the payment page answers unpaid and completing fails; once the billing service marks it paid the order completes and is listed. */
    @Test
    fun directBuyConfirmAndComplete() {
        newUser()
        addAddress()
        val repo = get<CheckoutRepository>()
        // An empty group id makes this a plain direct buy. Two units of 1031 give 19000, and the
        // total adds 2500 on top.
        val checkout = call { repo.directCheckout("", ShippingRatesValues.INDIVIDUAL.value, CartBody("1031", 2)) }.data!!.checkout
        assertEquals(listOf("19000.0", "21500.0"), listOf(checkout.subtotalPrice.amount, checkout.totalPrice.amount))

        val confirmed = call { repo.confirmCheckout(ConfirmCheckoutBody(checkout.id, PaymentMethodsValues.TILOPAY.value, null, null)) }
        assertEquals(Status.SUCCESS, confirmed.status)
        // The payment URL is fetched with a bare OkHttpClient, outside the app's interceptors, and
        // the page must still show it unpaid.
        val page = OkHttpClient().newCall(Request.Builder().url(confirmed.data!!.url).build()).execute().body!!.string()
        assertTrue(page, page.contains("Pago no realizado"))
        // Called with an empty string and 0, completeOrder still acts on this user's pending
        // checkout. Before payment it must answer 402.
        assertEquals(listOf(Status.ERROR, 402), call { repo.completeOrder("", 0) }.let { listOf(it.status, it.error?.statusCode) })

        // Payment is recorded only on the backend side. The app sees it through the next
        // completeOrder.
        backend.markCheckoutPaid(checkout.id)
        assertEquals(Status.SUCCESS, call { repo.completeOrder("", 0) }.status)
        val orders = call { repo.getMyOrders() }.data!!.edges
        assertEquals(listOf("Sandalias Playa Tamarindo"), orders.flatMap { o -> o.node.lineItems.edges.map { it.node.title } })
    }

    /** One buyer creates a group by buying in group mode; a second one joins it; the group shows both paid members. */
    @Test
    fun createAndJoinAGroup() {
        val group = ShippingRatesValues.GROUP.value
        val owner = newUser("Dueña Grupo")
        addAddress()
        // Group mode with an empty group id starts a new group, which getMyGroups then lists as
        // the only one.
        val first = call { get<CheckoutRepository>().directCheckout("", group, CartBody("1061", 1)) }.data!!.checkout
        assertEquals("5600.0", first.subtotalPrice.amount)
        call { get<CheckoutRepository>().confirmCheckout(ConfirmCheckoutBody(first.id, PaymentMethodsValues.TILOPAY.value, null, null)) }
        backend.markCheckoutPaid(first.id)
        val created = call { get<HomeRepository>().getMyGroups() }.data!!.single()
        assertEquals(listOf("106", owner.id, "created"), listOf(created.productId, created.owner, created.status))

        val friend = newUser("Amiga Grupo")
        addAddress()
        // Passing the created group's id joins it. The checkout carries the order type and group
        // id as custom attributes, in that order.
        val join = call { get<CheckoutRepository>().directCheckout(created.id, group, CartBody("1061", 1)) }.data!!.checkout
        assertEquals(listOf("typeOrder" to group, "idGroup" to created.id), join.customAttributes.map { it.key to it.value })
        call { get<CheckoutRepository>().confirmCheckout(ConfirmCheckoutBody(join.id, PaymentMethodsValues.TILOPAY.value, created.id, null)) }
        backend.markCheckoutPaid(join.id)
        val joined = call { get<OrderRepository>().getGroupDetails(created.id) }.data!!
        // After the second member pays, the group moves from created to progress.
        assertEquals("progress", joined.status)
        assertEquals(listOf(owner.id to true, friend.id to true), joined.groupMembers.map { it.userId to it.completed })
    }
}
