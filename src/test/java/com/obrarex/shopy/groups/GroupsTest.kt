/*
 * Covers group buying through the running app: creating a group or super group from a product, the
 * groups tab's filter and avatars, a group's details, joining from the list or from a shared link,
 * retrying a failed group payment, and opening a group from a notification. Other people in a
 * group are made by asOtherUser, which signs up a separate account and swaps in its API key only
 * while the block runs. buyInGroup creates a group checkout through repositories and has the
 * backend mark it paid, so groups exist before the app starts. UI steps wait on the navigation
 * destination and on the screen's texts, because data arrives asynchronously.
 */
package com.obrarex.shopy.groups

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.obrarex.shopy.data.repository.HomeRepository
import com.obrarex.shopy.data.repository.OrderRepository
import com.obrarex.shopy.product.ShopperTest
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.homeGroup.JoinGroupDialog
import com.obrarex.shopy.ui.view.myGroups.CancelGroupDialog
import com.obrarex.shopy.ui.view.myGroups.CompleteGroupDialog
import com.obrarex.shopy.ui.view.product.CreateSuperGroupDialog
import com.obrarex.shopy.ui.view.product.GroupPurchaseDialog
import com.obrarex.shopy.ui.view.product.ProductVariantsDialog
import com.obrarex.shopy.ui.view.product.SinglePurchaseDialog
import com.obrarex.shopy.ui.view.product.VendorFilters
import com.obrarex.shopy.ui.view.checkout.InfoPayGroupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class GroupsTest : ShopperTest() {

    /**
     * This value is passed to directCheckout as the order type for a group purchase.
     */
    private val group = ShippingRatesValues.GROUP.value

    /**
     * Idling 100 ms after each click lets the work the click posted run before the next step.
     */
    private fun tap(view: View) { view.performClick(); idle(100) }

    /**
     * This climbs from a view through its parents until the parent is a RecyclerView, and returns
     * the list item that contains the view. It throws when no RecyclerView lies above the view.
     */
    private fun itemOf(view: View): View {
        var v = view
        var p: ViewParent? = v.parent
        while (p !is RecyclerView) { v = p as View; p = v.parent }
        return v
    }

    /** Runs the block as another new user of the stand-in (its API key), then puts back the app's own key. */
    private fun <T> asOtherUser(name: String, block: () -> T): T {
        // The host is set first so that the sign-up request reaches the test backend.
        get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val prefs = get<PreferencesUtils>()
        val before = prefs.getSpreeApiKey()
        // A random UUID makes every e-mail unique, so repeated calls never meet an existing
        // account.
        val user = call { get<AuthenticationRepository>().performEmailSignUpAsync(name, "grupo-${UUID.randomUUID()}@shopy.test", "clave123") }.data!!
        prefs.saveSpreeApiKey(FirebaseAuth.getInstance().signInWithCustomToken(user.token).result.user!!.getIdToken(true).result.token.toString())
        // The app's own key is put back in finally, so it also returns when the block throws.
        try { return block() } finally { if (before != null) prefs.saveSpreeApiKey(before) }
    }

    /** Buys one unit in group mode (creating a group, or joining groupId) and has the billing stand-in mark it paid; returns the buyer's newest group. */
    private fun buyInGroup(variant: String, groupId: String = ""): String {
        // An empty groupId starts a new group, and a non-empty one joins that group. Either way
        // the purchase is one unit of the variant.
        val checkout = call { get<CheckoutRepository>().directCheckout(groupId, group, CartBody(variant, 1)) }
        // On failure the backend's error message is shown as the assertion message.
        assertEquals(checkout.error?.message, Status.SUCCESS, checkout.status)
        // Payment happens outside the app, so the backend is told directly that it was paid.
        backend.markCheckoutPaid(checkout.data!!.checkout.id)
        return call { get<HomeRepository>().getMyGroups() }.data!!.first().id
    }

    private fun members(groupId: String) = call { get<OrderRepository>().getGroupDetails(groupId) }.data!!.groupMembers

    /**
     * This reads the checkout destination's navigation arguments. groupId may be absent, while
     * checkoutId must be present.
     */
    private fun checkoutArgs(activity: ShopyActivity): Pair<String?, String> {
        waitFor("checkout") { homeNav(activity).currentDestination?.id == R.id.checkoutFragment }
        val args = homeNav(activity).currentBackStackEntry!!.arguments!!
        return args.getString("groupId") to args.getString("checkoutId")!!
    }

    private fun myGroups(activity: ShopyActivity): RecyclerView {
        tab(activity, R.id.profileFragment)
        waitFor("perfil") { withText(screen(activity), activity.getString(R.string.layout_mis_grupos)) != null }
        tap(withText(screen(activity), activity.getString(R.string.layout_mis_grupos))!!)
        // The wait also requires the loader to be hidden, so the list holds the loaded groups.
        waitFor("mis grupos") { homeNav(activity).currentDestination?.id == R.id.myGroupsFragment && screen(activity).findViewById<View>(R.id.pb_loader).visibility != View.VISIBLE }
        return screen(activity).findViewById(R.id.rv_items_view)
    }

    private fun groupsTab(activity: ShopyActivity): RecyclerView {
        // The groups tab is opened through its icon on the activity rather than through a bottom
        // navigation tab.
        tap(activity.findViewById(R.id.iv_home_group))
        waitFor("pestaña de grupos") { homeNav(activity).currentDestination?.id == R.id.homeGroupFragment }
        return screen(activity).findViewById(R.id.rv_items_view)
    }

    private fun startWith(intent: Intent): ShopyActivity {
        // Onboarding and permissions are marked as seen so that the launch skips those screens and
        // follows the intent.
        PreferencesUtils(RuntimeEnvironment.getApplication()).saveOnBoardingSeen(true)
        PreferencesUtils(RuntimeEnvironment.getApplication()).savePermissionsSeen(true)
        return launch(intent)
    }

    /** From a product's groups, create a group (variant first), read how group payment works at checkout, and once paid see it in my groups. */
    @Test
    fun createAGroupFromAProductAndSeeItInMyGroups() {
        newBuyer(); addAddress()
        val activity = startApp()
        openProduct(activity, "103", "Sandalias Playa Tamarindo")
        tap(screen(activity).findViewById(R.id.cl_groupPurchase))
        waitFor("grupos del producto") { homeNav(activity).currentDestination?.id == R.id.GroupsOfProductsFragment &&
            screen(activity).findViewById<View>(R.id.progressBar).visibility == View.GONE && withText(screen(activity), activity.getString(R.string.create_a_group)) != null }
        tap(screen(activity).findViewById(R.id.cl_createGroup))
        waitFor("variantes") { dialog<SinglePurchaseDialog>(activity) != null }
        val buy = dialog<SinglePurchaseDialog>(activity)!!.requireView()
        waitFor("variante Negro") { withText(buy, "Negro") != null }
        // The Negro variant row is picked before the group is created.
        tap(itemOf(withText(buy, "Negro")!!))
        tap(buy.findViewById(R.id.mb_createGroup))
        waitFor("confirmar grupo") { dialog<GroupPurchaseDialog>(activity) != null }
        tap(dialog<GroupPurchaseDialog>(activity)!!.requireView().findViewById(R.id.mb_continue))
        val (groupId, checkoutId) = checkoutArgs(activity)
        // A new group has no id yet, so the argument may be absent, empty, or the string "null".
        assertTrue(groupId.isNullOrEmpty() || groupId == "null")
        val checkout = call { get<CheckoutRepository>().getCurrentCheckout(checkoutId) }.data!!.checkout
        // The checkout is for a group, and its single line uses the chosen Negro variant, 1032.
        assertEquals("Group" to "1032", checkout.customAttributes.single { it.key == "typeOrder" }.value to checkout.lineItems.edges.single().node.variant.id)

        waitFor("cómo se paga en grupo") { screen(activity).findViewById<View>(R.id.ll_infoGroups).visibility == View.VISIBLE }
        tap(screen(activity).findViewById(R.id.ll_infoGroups))
        // The explanation opens as a dialog inside the checkout fragment, so it is looked for
        // among that fragment's children.
        waitFor("explicación del pago") { homeFragment(activity)!!.childFragmentManager.fragments.any { it is InfoPayGroupDialog && it.dialog?.isShowing == true } }

        // A group is only listed once its checkout is paid.
        backend.markCheckoutPaid(checkoutId)
        val list = myGroups(activity)
        waitFor("mi grupo") { withText(list, "Sandalias Playa Tamarindo") != null }
        val item = itemOf(withText(list, "Sandalias Playa Tamarindo")!!)
        // The creator label uses the name given by newBuyer.
        assertEquals(listOf("Tu grupo, Sofía Prueba", "Creado"), listOf(text(item, R.id.tv_groupCreator), text(item, R.id.tv_status)))
    }

    /** A super product's group: creator price and minimum shown, then the super-group checkout at the creator's price. */
    @Test
    fun aSuperProductCreatesASuperGroupAtTheCreatorsPrice() {
        newBuyer(); addAddress()
        val activity = startApp()
        openProduct(activity, "107", "Audífonos Inalámbricos Tico Tech")
        tap(screen(activity).findViewById(R.id.cl_groupPurchase))
        waitFor("súper grupos") { homeNav(activity).currentDestination?.id == R.id.GroupsOfProductsFragment &&
            screen(activity).findViewById<View>(R.id.progressBar).visibility == View.GONE && screenTexts(activity).containsAll(listOf("Súper grupos creados", "Crear un súper grupo")) }
        tap(screen(activity).findViewById(R.id.cl_createGroup))
        waitFor("oferta del súper grupo") { dialog<CreateSuperGroupDialog>(activity) != null }
        val offer = dialog<CreateSuperGroupDialog>(activity)!!
        // The offer must show the creator price and the minimum before the buyer continues.
        assertTrue(dialogTexts(offer).containsAll(listOf("₡14.950", "4")))
        tap(offer.requireView().findViewById(R.id.mb_continue))
        waitFor("variantes") { dialog<SinglePurchaseDialog>(activity) != null }
        tap(dialog<SinglePurchaseDialog>(activity)!!.requireView().findViewById(R.id.mb_createGroup))
        waitFor("confirmar súper grupo") { dialog<GroupPurchaseDialog>(activity) != null }
        tap(dialog<GroupPurchaseDialog>(activity)!!.requireView().findViewById(R.id.mb_continue))
        val checkout = call { get<CheckoutRepository>().getCurrentCheckout(checkoutArgs(activity).second) }.data!!.checkout
        assertEquals("SuperGroup", checkout.customAttributes.single { it.key == "typeOrder" }.value)
        // The checkout's subtotal equals the ₡14.950 shown in the offer, written as a decimal
        // amount.
        assertEquals("14950.0", checkout.subtotalPrice.amount)
    }

    /** The groups tab lists the open groups; a category chip keeps only that category's, "all" brings the rest back. */
    @Test
    fun theGroupsTabFiltersByCategory() {
        // No buyer is created first: the open groups listed come from data already on the backend.
        val activity = startApp()
        val list = groupsTab(activity)
        waitFor("grupos abiertos") { withText(list, "Café Tarrazú Tueste Medio 500 g") != null && withText(list, "Camiseta Pura Vida") != null }
        // Tapping the Café chip must hide the groups of every other category.
        tapText(list, "Café")
        waitFor("sólo café") { withText(list, "Camiseta Pura Vida") == null && withText(list, "Café Tarrazú Tueste Medio 500 g") != null }
        // The headphones group belongs to another category as well, so it is hidden too.
        assertTrue(withText(list, "Audífonos Inalámbricos Tico Tech") == null)
        tapText(list, VendorFilters.ALL.value)
        waitFor("todos otra vez") { withText(list, "Camiseta Pura Vida") != null && withText(list, "Café Tarrazú Tueste Medio 500 g") != null }
    }

    /** A member with an empty name and no photo (here the group's creator) gets an "X" as avatar on the groups tab (it used to crash the app). */
    @Test
    fun aMemberWithAnEmptyNameShowsAnX() {
        // The creator is signed up with an empty name, so the group list has a member with no name
        // to draw.
        asOtherUser("") { buyInGroup("1061") }
        val activity = startApp()
        val list = groupsTab(activity)
        waitFor("grupos abiertos") { withText(list, "Café Tarrazú Tueste Medio 500 g") != null }
        // The item is scrolled into view first, because the list can be longer than the screen.
        val item = itemOf(scrollTo(list, "Grupo creado por "))
        waitFor("avatar con X") { text(item, R.id.tv_image_letter_1) == "X" }
    }

    /** An open group's details show its status, members and countdown; the link is copied and shared with the group's message. */
    @Test
    fun aGroupsDetailsShowMembersCountdownAndInviteLink() {
        // Lucía creates the group, and the new buyer joins and pays, which gives two members.
        val groupId = asOtherUser("Lucía Detalle") { buyInGroup("1061") }
        newBuyer(); buyInGroup("1061", groupId)
        val activity = startApp()
        val list = myGroups(activity)
        waitFor("grupo de Lucía") { withText(list, "Taza de Cerámica Guanacaste") != null }
        tap(itemOf(withText(list, "Taza de Cerámica Guanacaste")!!).findViewById(R.id.mb_groupDetails))
        val details = { screen(activity) }
        waitFor("detalle del grupo") { homeNav(activity).currentDestination?.id == R.id.groupDetailsFragment &&
            details().findViewById<View>(R.id.scroll_view).visibility == View.VISIBLE && text(details(), R.id.tv_link).isNotEmpty() }
        assertEquals("Falta 1 persona para completar el grupo", text(details(), R.id.tv_groupStatus))
        val members = details().findViewById<RecyclerView>(R.id.rv_participants)
        // The members list shows the invite slot, the creator by name, and "Yo" for the signed-in
        // buyer.
        waitFor("miembros") { texts(members).containsAll(listOf("Invitar", "Lucía Detalle", "Yo")) }
        val clock = listOf(R.id.tv_hour, R.id.tv_min, R.id.tv_seg).map { text(details(), it) }
        // Each field must be two digits and not all zero, which means the countdown is still
        // running.
        assertTrue(clock.toString(), clock.all { it.matches(Regex("\\d{2}")) } && clock != listOf("00", "00", "00"))

        val link = text(details(), R.id.tv_link)
        // The link is built from the backend's site root and carries the group id.
        assertTrue(link, link.startsWith(backend.baseUrl().removeSuffix("api/")) && link.contains(groupId))
        tap(details().findViewById(R.id.tv_copy))
        val copied = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        // The copied text ends with the link, so a message may come before it.
        assertTrue(copied, copied.endsWith(link))
        tap(details().findViewById(R.id.tv_invitePeople))
        // Sharing must send exactly the text that was copied.
        assertEquals(copied, sharedText(activity))
    }

    /** In the groups tab's list, joins the group that creator made: the variant Negro first, then the join dialog's continue. */
    private fun joinFromTheList(activity: ShopyActivity, list: RecyclerView, creator: String) {
        // Join is tapped on the row of that creator's group.
        tap(itemOf(withText(list, "Grupo creado por $creator")!!).findViewById(R.id.bt_join))
        waitFor("elegir variante") { dialog<ProductVariantsDialog>(activity) != null }
        val pick = dialog<ProductVariantsDialog>(activity)!!.requireView()
        tap(row(pick.findViewById(R.id.rv_variants), "Negro"))
        tap(pick.findViewById(R.id.mb_createGroup))
        waitFor("unirse") { dialog<JoinGroupDialog>(activity) != null }
        tap(dialog<JoinGroupDialog>(activity)!!.requireView().findViewById(R.id.mb_continue))
    }

    /** Error path: a group that closes while shown (its last place taken) can't be joined; the variant is asked for first and the stand-in's refusal is shown. */
    @Test
    fun joiningAGroupThatClosedShowsTheRefusal() {
        // Rosa creates the group before the app starts, so the list shows it as open.
        val groupId = asOtherUser("Rosa Cierre") { buyInGroup("1031") }
        newBuyer(); addAddress()
        val activity = startApp()
        val list = groupsTab(activity)
        waitFor("grupo de Rosa") { withText(list, "Grupo creado por Rosa Cierre") != null }
        // A third person fills the group after the list was shown, so the list the test then uses
        // is out of date.
        asOtherUser("Tercera Persona") { buyInGroup("1031", groupId) }
        joinFromTheList(activity, list, "Rosa Cierre")
        waitFor("rechazo") { alertTexts().contains("El grupo ya no está disponible") }
        // After the refusal the app stays on the groups tab.
        assertEquals(R.id.homeGroupFragment, homeNav(activity).currentDestination?.id)
        // The refused join must not add a member.
        assertEquals(2, members(groupId).size)
    }

    /** The variant and join dialogs, rebuilt by the system after a rotation without their group, close (they crashed the app). */
    @Test
    fun theJoinDialogsRebuiltAfterARotationClose() {
        val activity = startApp()
        groupsTab(activity)
        for (name in listOf(ProductVariantsDialog::class.java.name, JoinGroupDialog::class.java.name)) closesWhenRebuilt(activity, name)
    }

    /** An open group joined from the groups tab (variant first) leads to its checkout, and once paid the stand-in counts the new member. */
    @Test
    fun joinAnOpenGroupFromTheGroupsTab() {
        val groupId = asOtherUser("Rosa Abierto") { buyInGroup("1031") }
        newBuyer(); addAddress()
        val activity = startApp()
        val list = groupsTab(activity)
        waitFor("grupo de Rosa") { withText(list, "Grupo creado por Rosa Abierto") != null }
        joinFromTheList(activity, list, "Rosa Abierto")
        val (joined, checkoutId) = checkoutArgs(activity)
        assertEquals(groupId, joined)
        // Only the creator counts until the new buyer's checkout is paid.
        assertEquals(1, members(groupId).size)
        backend.markCheckoutPaid(checkoutId)
        // Paying makes the new buyer the second member.
        assertEquals(2, members(groupId).size)
    }

    /** A shared group link opens the group in the app and joining it leads to its checkout. */
    @Test
    fun joinFromASharedGroupLink() {
        val groupId = asOtherUser("Marta Enlace") { buyInGroup("1041") }
        newBuyer(); addAddress()
        // The share link is built on the backend's site root with the group id as a query
        // parameter.
        val link = backend.baseUrl().removeSuffix("api/") + "compartir?groupId=$groupId"
        // The link is encoded and wrapped as the link parameter of a dynamic-link URL, which is
        // how it reaches the app.
        val activity = startWith(Intent(Intent.ACTION_VIEW, Uri.parse("https://shopy.page.link/?link=" + Uri.encode(link))))
        waitFor("grupo compartido") { homeNav(activity).currentDestination?.id == R.id.groupShareFragment && screenTexts(activity).contains("Café Tarrazú Tueste Medio 500 g") }
        val share = screen(activity)
        assertEquals("Únete al grupo de Marta Enlace", text(share, R.id.tv_groupCreator))
        // Marta is alone in the group, so the status counts three people still missing.
        assertEquals("Faltan 3 personas para completar el grupo", text(share, R.id.tv_groupStatus))
        tap(share.findViewById(R.id.tv_join))
        // Joining from the share screen opens the checkout with that group's id.
        assertEquals(groupId, checkoutArgs(activity).first)
    }

    /** A member whose group payment failed adds a card on the web or retries with a saved one; the billing stand-in leaves it unpaid. */
    @Test
    fun retryAFailedGroupPayment() {
        get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        // This logs in to an account that already exists on the backend, instead of signing up a
        // new one.
        val user = call { get<AuthenticationRepository>().logIn(SignUpBody("comprador@shopy.test", null, "clave123")) }.data!!
        get<PreferencesUtils>().saveSpreeApiKey(FirebaseAuth.getInstance().signInWithCustomToken(user.token).result.user!!.getIdToken(true).result.token.toString())
        call { get<AuthenticationRepository>().getUser() }
        val activity = startApp()
        val list = myGroups(activity)
        // tv_completes switches the list to the completed groups.
        tap(screen(activity).findViewById(R.id.tv_completes))
        waitFor("grupo completo") { withText(list, "Sandalias Playa Tamarindo") != null }
        tap(itemOf(withText(list, "Sandalias Playa Tamarindo")!!).findViewById(R.id.mb_groupDetails))
        val details = { screen(activity) }
        // The payment-failure panel on the group's details must become visible.
        waitFor("pago fallido") { homeNav(activity).currentDestination?.id == R.id.groupDetailsFragment && details().findViewById<View>(R.id.cl_paymentFail).visibility == View.VISIBLE }
        val cards = details().findViewById<RecyclerView>(R.id.rv_cards)
        waitFor("tarjetas") { withText(cards, "**** **** **** 4242") != null }

        // The tap is repeated inside the wait until the app has started an activity to open the
        // add-card page.
        waitFor("página para agregar tarjeta") { tap(details().findViewById(R.id.tv_addCard)); shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith(backend.baseUrl().removeSuffix("api/") + "pagos/tarjeta/"))

        tap(details().findViewById(R.id.mb_checkout))
        // Retrying with the saved card only shows the payment-in-progress message.
        waitFor("pago en proceso") { alertTexts().contains(activity.getString(R.string.payment_progress)) }
        // The member with userId "1" stays not completed, because the backend leaves the payment
        // unpaid.
        assertFalse(members("7004").single { it.userId == "1" }.completed)
    }

    /** Signed out, a group opened from its notification asks to log in first, and once logged in shows the group (it used to crash reading the user). */
    @Test
    fun aGroupOpenedSignedOutAsksToLogInFirst() {
        // The app starts with no session, so opening the notification's group has to go through
        // login.
        signedOut()
        val activity = startWith(Intent().putExtra("typeNotification", "DETAIL_ORDERGROUP").putExtra("idResult", "7002"))
        var auth: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // The login screen is started for a result, and the test captures its intent so it can
        // answer it.
        waitFor("inicio de sesión") { auth = shadowOf(activity).nextStartedActivityForResult; auth != null }
        // The activity started for the result must be AuthActivity.
        assertEquals(AuthActivity::class.java.name, auth!!.intent.component?.className)
        newBuyer()   // what the login screen leaves behind
        // The login result is delivered as RESULT_OK, and only then does the app continue to the
        // group.
        shadowOf(activity).receiveResult(auth!!.intent, Activity.RESULT_OK, Intent())
        waitFor("grupo") { homeNav(activity).currentDestination?.id == R.id.groupDetailsFragment &&
            screen(activity).findViewById<View>(R.id.scroll_view).visibility == View.VISIBLE }
        assertEquals("Faltan 3 personas para completar el grupo", text(screen(activity), R.id.tv_groupStatus))
    }

    /** Opened from a notification, a completed group greets with the completed dialog, and a cancelled one with the cancelled dialog. */
    @Test
    fun theCompletedAndCancelledDialogsFromANotification() {
        val groupId = asOtherUser("Pilar Dueña") { buyInGroup("1031") }
        // The new buyer joins Pilar's group and pays, which completes the group.
        newBuyer(); buyInGroup("1031", groupId)
        val activity = startWith(Intent().putExtra("typeNotification", "DETAIL_ORDERGROUP").putExtra("idResult", groupId))
        // Opening a completed group from its notification first shows the completed dialog over
        // the details.
        waitFor("grupo completo") { dialog<CompleteGroupDialog>(activity) != null }
        assertTrue(dialogTexts(dialog<CompleteGroupDialog>(activity)!!).contains("¡Grupo completo!"))
        assertEquals("¡El grupo está completo!", text(screen(activity), R.id.tv_groupStatus))
        // The completed dialog is closed before moving on to the cancelled group.
        tap(dialog<CompleteGroupDialog>(activity)!!.requireView().findViewById(R.id.mb_close))

        // This navigates straight to group 7005's details with the flag set to true.
        homeNav(activity).navigate(HomeNavigationDirections.actionGlobalGroupDetailsFragment("7005", true))
        waitFor("grupo cancelado") { dialog<CancelGroupDialog>(activity) != null }
        assertTrue(dialogTexts(dialog<CancelGroupDialog>(activity)!!).contains("Grupo cancelado"))
    }
}
