package com.obrarex.shopy.product

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.ui.view.addresses.AddAddressActivity
import com.obrarex.shopy.ui.view.dialogs.BuyDuesDialog
import com.obrarex.shopy.ui.view.dialogs.HowBuyDialog
import com.obrarex.shopy.ui.view.dialogs.PaymentMethodsDialogs
import com.obrarex.shopy.ui.view.login.LoginDialog
import com.obrarex.shopy.ui.view.product.AddedDialog
import com.obrarex.shopy.ui.view.product.CartDialog
import com.obrarex.shopy.ui.view.product.SinglePurchaseDialog
import com.obrarex.shopy.ui.view.product.SizesDialog
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProductDetailTest : ShopperTest() {

    private fun tap(view: View) { view.performClick(); idle(100) }

    /** The list row (a direct child of a RecyclerView) that holds this view. */
    private fun itemOf(view: View): View {
        var v = view
        var p: ViewParent? = v.parent
        while (p !is RecyclerView) { v = p as View; p = v.parent }
        return v
    }

    private fun singlePurchase(activity: com.obrarex.shopy.ui.view.ShopyActivity): SinglePurchaseDialog {
        waitUntil("producto cargado") { screen(activity).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        tap(screen(activity).findViewById(R.id.cl_individualPurchase))
        waitUntil("compra individual") { dialog<SinglePurchaseDialog>(activity) != null }
        return dialog(activity)!!
    }

    /** J36, J37: a product tapped on the home feed shows the stand-in's detail; a related product opens over it. */
    @Test
    fun aProductFromTheHomeShowsItsDetailAndARelatedOneOpens() {
        val activity = startApp()
        val feed = screen(activity).findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("inicio cargado") { (feed.adapter?.itemCount ?: 0) > 1 }
        tap(itemOf(scrollTo(feed, "Camiseta Pura Vida")))
        waitUntil("detalle") { homeNav(activity).currentDestination?.id == R.id.productDetailFragment && screenTexts(activity).contains("Marca: Pura Vida Wear") }
        val detail = screen(activity)
        assertEquals("Camiseta Pura Vida", detail.findViewById<TextView>(R.id.tv_productName).text.toString())
        assertEquals(listOf("₡12.000", "₡9.600"), listOf(R.id.tv_individualPrice, R.id.tv_groupPrice).map { detail.findViewById<TextView>(it).text.toString() })
        assertTrue(screenTexts(activity).contains("Ahorremos juntos ¢2.400"))

        val similar = detail.findViewById<RecyclerView>(R.id.rv_similar)
        waitUntil("relacionados") { withText(similar, "Tenis Volcán Arenal") != null }
        tap(itemOf(withText(similar, "Tenis Volcán Arenal")!!))
        waitUntil("producto relacionado") { screenTexts(activity).contains("₡38.000") }
        assertEquals("Tenis Volcán Arenal", screen(activity).findViewById<TextView>(R.id.tv_productName).text.toString())
        homeNav(activity).navigateUp(); idle(300)
        assertEquals("Camiseta Pura Vida", screen(activity).findViewById<TextView>(R.id.tv_productName).text.toString())
    }

    /** J40, J41, J64: pick a variant and quantity, add to the cart; the badge and the stand-in's cart change. */
    @Test
    fun pickAVariantAndAQuantityAndAddToTheCart() {
        newBuyer(); addAddress()
        val activity = startApp()
        openProduct(activity, "101", "Camiseta Pura Vida")
        val buy = singlePurchase(activity).requireView()
        val variants = buy.findViewById<RecyclerView>(R.id.rv_variants)
        waitUntil("variantes") { variants.childCount == 4 }
        tap(row(variants, "Blanco / M"))
        tap(buy.findViewById(R.id.mb_add)); tap(buy.findViewById(R.id.mb_add))
        assertEquals(listOf("3", "₡36.000"), listOf(R.id.tv_count, R.id.tv_subTotalAmount).map { buy.findViewById<TextView>(it).text.toString() })
        tap(buy.findViewById(R.id.mb_addCart))
        waitUntil("producto agregado") { dialog<AddedDialog>(activity) != null }
        val badge = screen(activity).findViewById<TextView>(R.id.tv_cartQuantity)
        waitUntil("insignia del carrito") { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
        val lines = call { get<CheckoutRepository>().getCart() }.data!!.lines.edges.map { it.node.merchandise.id to it.node.quantity }
        assertEquals(listOf("1012" to 3), lines)
    }

    /** The quantity follows the chosen variant's stock: it stops at the stock, clamps when a smaller stock is chosen, and a sold-out one leaves nothing to add. */
    @Test
    fun theQuantityFollowsTheChosenVariantsStock() {
        newBuyer()
        val activity = startApp()
        openProduct(activity, "101", "Camiseta Pura Vida")
        val buy = singlePurchase(activity).requireView()
        val variants = buy.findViewById<RecyclerView>(R.id.rv_variants)
        waitUntil("variantes") { variants.childCount == 4 }
        val add = buy.findViewById<View>(R.id.mb_add)
        val count = buy.findViewById<TextView>(R.id.tv_count)
        repeat(6) { if (add.isEnabled) tap(add) }
        assertEquals("5", count.text.toString())
        assertFalse(add.isEnabled)
        tap(row(variants, "Azul / L"))
        assertEquals(listOf("3", "₡37.500"), listOf(count.text.toString(), buy.findViewById<TextView>(R.id.tv_subTotalAmount).text.toString()))
        val soldOut = row(variants, "Azul / M")
        assertEquals(View.VISIBLE, soldOut.findViewById<View>(R.id.tv_outStock).visibility)
        tap(soldOut)
        assertEquals("0", count.text.toString())
        assertFalse(add.isEnabled || buy.findViewById<View>(R.id.mb_remove).isEnabled)
    }

    /** J42 and the cart dialog (J59-J61 from the detail): lines with subtotal, more of one, delete the other, then buy now and checkout reach the checkout. */
    @Test
    fun theCartDialogChangesLinesAndBuyNowReachesCheckout() {
        newBuyer(); addAddress()
        addToCart("1041"); addToCart("1061")
        val activity = startApp()
        openProduct(activity, "104", "Café Tarrazú Tueste Medio 500 g")
        tap(screen(activity).findViewById(R.id.iv_openCart))
        waitUntil("carrito") { dialog<CartDialog>(activity) != null }
        val cart = dialog<CartDialog>(activity)!!.requireView()
        val list = cart.findViewById<RecyclerView>(R.id.rv_cart)
        val subtotal = cart.findViewById<TextView>(R.id.tv_subTotal)
        waitUntil("líneas") { list.childCount == 3 && subtotal.text.toString() == "₡13.500" }
        tap(row(list, "Café Tarrazú Tueste Medio 500 g").findViewById(R.id.mb_add))
        waitUntil("dos cafés") { subtotal.text.toString() == "₡20.000" }
        tap(row(list, "Taza de Cerámica Guanacaste").findViewById(R.id.iv_delete))
        waitUntil("taza eliminada") { subtotal.text.toString() == "₡13.000" && list.childCount == 2 }
        assertEquals(listOf("1041" to 2), call { get<CheckoutRepository>().getCart() }.data!!.lines.edges.map { it.node.merchandise.id to it.node.quantity })
        tap(cart.findViewById(R.id.mb_checkout))
        waitUntil("checkout desde el carrito") { homeNav(activity).currentDestination?.id == R.id.checkoutFragment }

        homeNav(activity).navigateUp(); idle(300)
        tap(singlePurchase(activity).requireView().findViewById(R.id.mb_pay))
        waitUntil("comprar ahora") { homeNav(activity).currentDestination?.id == R.id.checkoutFragment }
    }

    /** J43, J44, J45: the size guide, the three information dialogs, T&C and WhatsApp help in the web view. */
    @Test
    fun theSizeGuideAndTheInformationDialogsOpen() {
        newBuyer()
        val activity = startApp()
        openProduct(activity, "101", "Camiseta Pura Vida")
        val buy = singlePurchase(activity)
        tap(buy.requireView().findViewById(R.id.tv_guideVariant))
        val sizes = buy.childFragmentManager.fragments.filterIsInstance<SizesDialog>().single()
        val table = dialogTexts(sizes)
        assertEquals(listOf("US", "EU", "6", "39", "7", "40"), table.take(6))
        sizes.dismiss(); buy.dismiss(); idle(200)

        val detail = screen(activity)
        tap(detail.findViewById(R.id.tv_step1))
        assertTrue(dialogTexts(dialog<HowBuyDialog>(activity)!!).contains(activity.getString(R.string.layout_elegi_tu_producto_compra_solo_o_en_grupo)))
        dialog<HowBuyDialog>(activity)!!.dismiss(); idle()
        tap(detail.findViewById(R.id.tv_step2))
        assertTrue(dialogTexts(dialog<BuyDuesDialog>(activity)!!).contains(activity.getString(R.string.layout_podes_pagar_tu_compra_en_cuotas_con_las)))
        dialog<BuyDuesDialog>(activity)!!.dismiss(); idle()
        tap(detail.findViewById(R.id.tv_step3))
        val methods = dialog<PaymentMethodsDialogs>(activity)!!
        assertTrue(dialogTexts(methods).contains(activity.getString(R.string.layout_aceptamos_tarjetas_de_credito_y_debito_v)))
        tap(methods.requireView().findViewById(R.id.tv_tyc))
        assertEquals(R.id.webViewFragment, homeNav(activity).currentDestination?.id)
        assertEquals(activity.getString(R.string.tyc_url), homeNav(activity).currentBackStackEntry?.arguments?.getString("url"))

        homeNav(activity).navigateUp(); idle(300)
        tap(screen(activity).findViewById(R.id.tv_step4))
        assertEquals(activity.getString(R.string.whatsapp_url), homeNav(activity).currentBackStackEntry?.arguments?.getString("url"))
    }

    /** J38, J39: sharing gives the stand-in's link in the share sheet; the brand opens its shop. */
    @Test
    fun shareGivesTheStandInsLinkAndTheBrandOpensItsShop() {
        val activity = startApp()
        openProduct(activity, "107", "Audífonos Inalámbricos Tico Tech")
        assertEquals(View.VISIBLE, screen(activity).findViewById<View>(R.id.tv_superGroup).visibility)
        tap(screen(activity).findViewById(R.id.iv_share))
        var chooser: Intent? = null
        waitUntil("hoja de compartir") { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val text = (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("Mira Audífonos Inalámbricos Tico Tech en Shopy: ${backend.baseUrl().removeSuffix("api/")}compartir?productId=107", text)

        tap(screen(activity).findViewById(R.id.tv_brand))
        assertEquals(R.id.innerShopFragment, homeNav(activity).currentDestination?.id)
        assertEquals("303", homeNav(activity).currentBackStackEntry?.arguments?.getString("vendorId"))
    }

    /** Buying without a user asks to log in; once logged in without an address, it asks to add one and opens the address screen. */
    @Test
    fun buyingWithoutAUserPromptsLoginAndWithoutAnAddressPromptsToAddOne() {
        val activity = startApp()
        openProduct(activity, "103", "Sandalias Playa Tamarindo")
        tap(screen(activity).findViewById(R.id.cl_individualPurchase))
        val login = dialog<LoginDialog>(activity)
        assertTrue(login != null && dialog<SinglePurchaseDialog>(activity) == null)
        tap(login!!.requireView().findViewById(R.id.bt_login))
        val auth = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, auth.intent.component?.className)

        newBuyer()   // what the login screen leaves behind
        shadowOf(activity).receiveResult(auth.intent, Activity.RESULT_OK, Intent())
        waitUntil("pedir dirección") { dialog<NoDirectionsDialog>(activity) != null }
        tap(dialog<NoDirectionsDialog>(activity)!!.requireView().findViewById(R.id.bt_addInfo))
        assertEquals(AddAddressActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    /** Error path: a product the stand-in doesn't have shows its message and opens no purchase. */
    @Test
    fun aProductTheStandInDoesNotHaveShowsItsError() {
        newBuyer()
        val activity = startApp()
        homeNav(activity).navigate(com.obrarex.shopy.HomeNavigationDirections.actionGlobalProductDetailFragment("999"))
        waitUntil("mensaje de error") { alertTexts().contains("Producto no encontrado") }
        latestDialog()!!.dismiss()
        tap(screen(activity).findViewById(R.id.cl_individualPurchase))
        assertTrue(dialog<SinglePurchaseDialog>(activity) == null)
    }
}
