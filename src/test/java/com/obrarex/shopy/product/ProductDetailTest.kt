/*
 * Robolectric tests drive the product detail screen through helpers inherited from ShopperTest.
 * Each test starts the app, opens a product by tapping the home feed or through openProduct, then
 * taps views and asserts on texts, visibility, navigation destinations and the backend's own
 * state. Every tap goes through tap, which clicks and then idles so queued UI work runs before the
 * next check. Buyer, address and cart setup happen before startApp, so the app finds that state
 * when it launches.
 */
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
import com.obrarex.shopy.ui.view.product.CreateSuperGroupDialog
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

    /**
     * Clicks and then calls idle(100), so handlers posted by the click have run before the caller
     * reads views or dialogs; assertions made right after a tap depend on this.
     */
    private fun tap(view: View) { view.performClick(); idle(100) }

    /** The list row (a direct child of a RecyclerView) that holds this view. */
    private fun itemOf(view: View): View {
        // Climbs the parent chain until the parent is a RecyclerView and returns the child just
        // below it. For example, a TextView inside a ConstraintLayout row yields that
        // ConstraintLayout. The view must sit inside a RecyclerView, or the cast to View fails on
        // the way up.
        var v = view
        var p: ViewParent? = v.parent
        while (p !is RecyclerView) { v = p as View; p = v.parent }
        return v
    }

    private fun singlePurchase(activity: com.obrarex.shopy.ui.view.ShopyActivity): SinglePurchaseDialog {
        // Waits for the progress bar to hide before tapping, because a tap before the product
        // loads opens no purchase dialog, as the last test shows.
        waitFor("producto cargado") { screen(activity).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        tap(screen(activity).findViewById(R.id.cl_individualPurchase))
        waitFor("compra individual") { dialog<SinglePurchaseDialog>(activity) != null }
        return dialog(activity)!!
    }

    /**
     * Returns null when there is no back stack entry or no such argument. Otherwise it returns the
     * value's toString, so ids compare as strings such as "301".
     */
    private fun homeArg(activity: com.obrarex.shopy.ui.view.ShopyActivity, name: String) =
        homeNav(activity).currentBackStackEntry?.arguments?.get(name)?.toString()

    /** From the home feed: the stand-in's gallery and prices, the share sheet with its link, a related product's own detail, the brand's shop. */
    @Test
    fun fromHomeAProductShowsGalleryPricesShareRelatedAndItsBrandsShop() {
        val activity = startApp()
        waitFor("inicio") { withText(activity.window.decorView, "Camiseta Pura Vida") != null }
        tapText(activity.window.decorView, "Camiseta Pura Vida")
        productLoaded(activity, "101")
        val detail = screen(activity)
        // Product 101 has exactly two gallery images.
        assertEquals(2, detail.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_images).adapter!!.itemCount)
        // The group price is 80% of the individual one, and the saving is the difference: 12.000 −
        // 9.600 = 2.400.
        assertEquals(listOf("₡12.000", "₡9.600", "Ahorremos juntos ¢2.400"), listOf(text(detail.findViewById(R.id.cl_individualPurchase), R.id.tv_individualPrice),
            text(detail.findViewById(R.id.cl_groupPurchase), R.id.tv_groupPrice), text(detail, R.id.tv_savingTogether)))
        // Hidden for product 101 but visible for product 102, as checked below.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_superGroup).visibility)

        tap(detail.findViewById(R.id.iv_share))
        var shared: String? = null
        // Captured in a var because waitFor only takes a predicate; once the share intent's text
        // is found, it keeps that value for the assertion.
        waitFor("hoja de compartir") { shared = sharedText(activity); shared != null }
        // The link starts from the backend base URL with its trailing "api/" removed. For example,
        // "…/api/" becomes "…/compartir?productId=101".
        assertEquals("Mira Camiseta Pura Vida en Shopy: ${backend.baseUrl().removeSuffix("api/")}compartir?productId=101", shared)

        val related = detail.findViewById<RecyclerView>(R.id.rv_similar)
        waitFor("relacionados") { withText(related, "Tenis Volcán Arenal") != null }
        assertTrue(texts(related).containsAll(listOf("Productos relacionados", "Sandalias Playa Tamarindo")))
        tapText(related, "Tenis Volcán Arenal")
        // Tapping a related item loads product 102 into the same detail screen, so
        // screen(activity) is read again afterwards.
        productLoaded(activity, "102")
        assertEquals("Tenis Volcán Arenal", text(screen(activity), R.id.tv_product_name))
        assertEquals(View.VISIBLE, screen(activity).findViewById<View>(R.id.tv_superGroup).visibility)

        tap(screen(activity).findViewById(R.id.tv_brand))
        // The brand link navigates within the home graph and passes vendor 301 as the vendorId
        // argument.
        assertEquals(R.id.innerShopFragment, homeNav(activity).currentDestination?.id)
        assertEquals("301", homeArg(activity, "vendorId"))
    }

    /** The heart on a product's detail marks it a favourite at the stand-in, and the icon follows; reopened, it shows the mark and a tap takes it off. */
    @Test
    fun theHeartMarksTheProductAFavourite() {
        val user = newBuyer()
        val activity = startApp()
        waitFor("inicio") { withText(activity.window.decorView, "Camiseta Pura Vida") != null }
        tapText(activity.window.decorView, "Camiseta Pura Vida")
        productLoaded(activity, "101")
        val heart = screen(activity).findViewById<android.widget.ImageView>(R.id.iv_favorite)
        tap(heart)
        // Queries the backend fresh on each call, so polling sees the current favourites list
        // rather than a snapshot.
        fun favourites() = backendGet("users/${user.id}/products_favorites").getAsJsonArray("products").map { it.asJsonObject["name"].asString }
        await("producto favorito", { favourites() }) { favourites() == listOf("Camiseta Pura Vida") }
        // Robolectric's drawable shadow records the resource it was created from, so the icon
        // state is checked by resource id.
        waitFor("corazón marcado") { shadowOf(heart.drawable).createdFromResId == R.drawable.favoritos_selected }

        openProduct(activity, "101", "Camiseta Pura Vida")
        // Identity comparison waits until the reopened screen has replaced the old view, so the
        // next lookup does not return the stale heart.
        waitFor("detalle reabierto") { screen(activity).findViewById<View>(R.id.iv_favorite) !== heart }
        val again = screen(activity).findViewById<android.widget.ImageView>(R.id.iv_favorite)
        waitFor("corazón marcado al volver") { shadowOf(again.drawable).createdFromResId == R.drawable.favoritos_selected }
        tap(again)
        await("favorito quitado", { favourites() }) { favourites().isEmpty() }
        waitFor("corazón desmarcado") { shadowOf(again.drawable).createdFromResId == R.drawable.favoritos_unselected }
    }

    /** Pick a variant and a quantity (bounded by its stock), see the size guide, add to cart (the badge and the stand-in's cart change), then pay now reaches checkout. */
    @Test
    fun pickAVariantAndQuantityAddToCartThenPayNow() {
        // An address is added up front, so buying reaches the purchase dialog and does not stop at
        // the address prompt seen in the login test.
        newBuyer(); addAddress()
        val activity = startApp()
        openProduct(activity, "101", "Camiseta Pura Vida")
        val buy = singlePurchase(activity).requireView()
        val variants = buy.findViewById<RecyclerView>(R.id.rv_variants)
        waitFor("variantes") { withText(variants, "Azul / L") != null }
        assertTrue(texts(variants).containsAll(listOf("Blanco / S", "Blanco / M", "Azul / M")))
        tap(buy.findViewById(R.id.tv_guideVariant))
        // The size guide is a child fragment of the purchase dialog, so it is looked up there;
        // single() fails if there are zero or several.
        val sizes = dialog<SinglePurchaseDialog>(activity)!!.childFragmentManager.fragments.filterIsInstance<SizesDialog>().single()
        assertTrue(dialogTexts(sizes).containsAll(listOf("US", "EU", "6", "39", "12", "45")))
        sizes.dismiss(); idle(100)

        // The tap goes to the whole row, since the row, not its text, takes the selection click.
        tap(itemOf(withText(variants, "Azul / L")!!))
        // The count starts at 1, and two taps reach 3, where add becomes disabled, so this
        // variant's stock caps the quantity at 3.
        repeat(2) { tap(buy.findViewById(R.id.mb_add)) }
        assertEquals("3", text(buy, R.id.tv_count))
        assertFalse(buy.findViewById<View>(R.id.mb_add).isEnabled)
        tap(buy.findViewById(R.id.mb_remove))
        // Two units cost ₡25.000, so the chosen variant is priced at ₡12.500 each.
        assertEquals(listOf("2", "₡25.000"), listOf(text(buy, R.id.tv_count), text(buy, R.id.tv_subTotalAmount)))
        tap(buy.findViewById(R.id.mb_addCart))
        // The badge reads "1" while the line holds 2 units, so the badge counts cart lines rather
        // than units.
        waitFor("agregado") { dialog<AddedDialog>(activity) != null && text(screen(activity), R.id.tv_cartQuantity) == "1" }
        // Reads the cart through the app's own repository. It must hold one line for variant 1014
        // with quantity 2.
        val line = call { get<CheckoutRepository>().getCart() }.data!!.lines.edges.single().node
        assertEquals("1014" to 2, line.merchandise.id to line.quantity)
        tap(dialog<AddedDialog>(activity)!!.requireView().findViewById(R.id.mb_continue))

        // Reopens the purchase dialog, since "continue" left the detail screen, and pays directly
        // to reach checkout.
        tap(singlePurchase(activity).requireView().findViewById(R.id.mb_pay))
        waitFor("checkout") { homeNav(activity).currentDestination?.id == R.id.checkoutFragment }
    }

    /** From the product's cart icon: the cart dialog shows the stand-in's lines, changes a quantity, deletes a line and goes to checkout. */
    @Test
    fun theCartDialogChangesAQuantityDeletesALineAndChecksOut() {
        // Two lines are placed in the backend cart before launch, which is why the badge reads "2"
        // once the screen loads.
        newBuyer(); addAddress(); addToCart("1031"); addToCart("1061")
        val activity = startApp()
        openProduct(activity, "103", "Sandalias Playa Tamarindo")
        waitFor("insignia") { text(screen(activity), R.id.tv_cartQuantity) == "2" }
        tap(screen(activity).findViewById(R.id.iv_openCart))
        waitFor("carrito") { dialog<CartDialog>(activity) != null }
        val cart = dialog<CartDialog>(activity)!!.requireView()
        val lines = cart.findViewById<RecyclerView>(R.id.rv_cart)
        waitFor("líneas") { withText(lines, "Taza de Cerámica Guanacaste") != null && withText(lines, "Sandalias Playa Tamarindo") != null }
        // Buttons are looked up inside the matched row, because every row has its own add and
        // delete buttons with the same ids.
        tap(row(lines, "Sandalias Playa Tamarindo").findViewById(R.id.mb_add))
        waitFor("cantidad 2") { text(row(lines, "Sandalias Playa Tamarindo"), R.id.tv_count) == "2" }
        assertEquals("₡26.000", text(cart, R.id.tv_subTotal))
        tap(row(lines, "Taza de Cerámica Guanacaste").findViewById(R.id.iv_delete))
        // Deleting a line drops the badge from 2 to 1, which again shows it counts lines.
        waitFor("línea borrada") { withText(lines, "Taza de Cerámica Guanacaste") == null && text(screen(activity), R.id.tv_cartQuantity) == "1" }
        val left = call { get<CheckoutRepository>().getCart() }.data!!.lines.edges.map { it.node.merchandise.id to it.node.quantity }
        // Only the incremented line survives, so variant 1031 is the sandals line, now at quantity
        // 2.
        assertEquals(listOf("1031" to 2), left)
        tap(cart.findViewById(R.id.mb_checkout))
        waitFor("checkout") { homeNav(activity).currentDestination?.id == R.id.checkoutFragment }
    }

    /** How to buy, instalments and payment methods open and close; the terms open in the web view, and so does WhatsApp help. */
    @Test
    fun theInformationDialogsOpenAndLeadToTheTermsAndWhatsApp() {
        val activity = startApp()
        openProduct(activity, "104", "Café Tarrazú Tueste Medio 500 g")
        // Steps 1 to 3 each open a dialog whose OK button closes it; the null check runs right
        // after the tap because tap has already idled.
        tap(screen(activity).findViewById(R.id.tv_step1))
        tap(dialog<HowBuyDialog>(activity)!!.requireView().findViewById(R.id.mb_ok))
        assertTrue(dialog<HowBuyDialog>(activity) == null)
        tap(screen(activity).findViewById(R.id.tv_step2))
        tap(dialog<BuyDuesDialog>(activity)!!.requireView().findViewById(R.id.mb_ok))
        assertTrue(dialog<BuyDuesDialog>(activity) == null)
        tap(screen(activity).findViewById(R.id.tv_step3))
        // The terms link in the payment-methods dialog navigates the home graph to the web view
        // with the tyc_url string as its argument.
        tap(dialog<PaymentMethodsDialogs>(activity)!!.requireView().findViewById(R.id.tv_tyc))
        assertEquals(R.id.webViewFragment, homeNav(activity).currentDestination?.id)
        assertEquals(activity.getString(R.string.tyc_url), homeArg(activity, "url"))
        // After going back, the test waits for product 104 to load again before using step 4.
        homeNav(activity).navigateUp(); idle(300)
        productLoaded(activity, "104")
        // Step 4 opens no dialog and goes straight to the web view with the WhatsApp URL.
        tap(screen(activity).findViewById(R.id.tv_step4))
        assertEquals(R.id.webViewFragment, homeNav(activity).currentDestination?.id)
        assertEquals(activity.getString(R.string.whatsapp_url), homeArg(activity, "url"))
    }

    /** Buying without a user asks to log in; once logged in without an address, it asks to add one and opens the address screen, also from the prompt as the system rebuilds it after a rotation. */
    @Test
    fun buyingWithoutAUserPromptsLoginAndWithoutAnAddressPromptsToAddOne() {
        signedOut()
        val activity = startApp()
        openProduct(activity, "103", "Sandalias Playa Tamarindo")
        // Signed out, the purchase tap shows the login dialog instead of the purchase dialog.
        tap(screen(activity).findViewById(R.id.cl_individualPurchase))
        val login = dialog<LoginDialog>(activity)
        assertTrue(login != null && dialog<SinglePurchaseDialog>(activity) == null)
        tap(login!!.requireView().findViewById(R.id.bt_login))
        // Robolectric records activities started for a result, and this call takes the most recent
        // one, so each later call checks a new launch.
        val auth = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, auth.intent.component?.className)

        newBuyer()   // what the login screen leaves behind
        // Feeding RESULT_OK back resumes the purchase. The new buyer has no address, so the
        // no-address prompt appears.
        shadowOf(activity).receiveResult(auth.intent, Activity.RESULT_OK, Intent())
        waitFor("pedir dirección") { dialog<NoDirectionsDialog>(activity) != null }
        tap(dialog<NoDirectionsDialog>(activity)!!.requireView().findViewById(R.id.bt_addInfo))
        assertEquals(AddAddressActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        // The same button on a prompt rebuilt by the system must still launch the address screen.
        tap(rebuilt(activity, NoDirectionsDialog::class.java.name).requireView().findViewById(R.id.bt_addInfo))
        assertEquals(AddAddressActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    /** The product screen's dialogs as the system rebuilds them after a rotation (they crashed the app): the purchase ones close, having no product; the cart shows; the login prompt and the terms link hand over to the screen. */
    @Test
    fun itsDialogsRebuiltAfterARotation() {
        signedOut()
        val activity = startApp()
        openProduct(activity, "103", "Sandalias Playa Tamarindo")
        // Both purchase dialogs, when rebuilt with no product, must close themselves.
        for (name in listOf(SinglePurchaseDialog::class.java.name, CreateSuperGroupDialog::class.java.name)) closesWhenRebuilt(activity, name)
        val cart = rebuilt(activity, CartDialog::class.java.name)
        // The cart dialog, unlike the purchase ones, stays showing after rebuilding and then
        // closes from its own button.
        assertTrue(cart.dialog!!.isShowing)
        tap(cart.requireView().findViewById(R.id.iv_close))
        tap(rebuilt(activity, LoginDialog::class.java.name).requireView().findViewById(R.id.bt_login))
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        // The terms link in a rebuilt how-to-buy dialog still reaches the screen's navigation and
        // lands on the web view.
        tap(rebuilt(activity, HowBuyDialog::class.java.name).requireView().findViewById(R.id.tv_tyc))
        waitFor("términos") { homeNav(activity).currentDestination?.id == R.id.webViewFragment }
    }

    /** Error path: a product the stand-in doesn't have shows its message and opens no purchase. */
    @Test
    fun aProductTheStandInDoesNotHaveShowsItsError() {
        newBuyer()
        val activity = startApp()
        // Navigates straight to an id that the backend has no product for, skipping the home feed.
        homeNav(activity).navigate(com.obrarex.shopy.HomeNavigationDirections.actionGlobalProductDetailFragment("999"))
        waitFor("mensaje de error") { alertTexts().contains("Producto no encontrado") }
        // The alert is dismissed first, so the following tap reaches the screen underneath it.
        latestDialog()!!.dismiss()
        // With no product loaded, the purchase card opens nothing.
        tap(screen(activity).findViewById(R.id.cl_individualPurchase))
        assertTrue(dialog<SinglePurchaseDialog>(activity) == null)
    }
}
