package com.obrarex.shopy.groups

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
import com.obrarex.shopy.ui.view.homeGroup.JoinGroupDialog
import com.obrarex.shopy.ui.view.myGroups.CancelGroupDialog
import com.obrarex.shopy.ui.view.myGroups.CompleteGroupDialog
import com.obrarex.shopy.ui.view.product.CreateSuperGroupDialog
import com.obrarex.shopy.ui.view.product.GroupPurchaseDialog
import com.obrarex.shopy.ui.view.product.ProductVariantsDialog
import com.obrarex.shopy.ui.view.product.SinglePurchaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

class GroupsTest : ShopperTest() {

    private val group = ShippingRatesValues.GROUP.value

    private fun tap(view: View) { view.performClick(); idle(100) }

    private fun itemOf(view: View): View {
        var v = view
        var p: ViewParent? = v.parent
        while (p !is RecyclerView) { v = p as View; p = v.parent }
        return v
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Runs the block as another new user of the stand-in (its API key), then puts back the app's own key. */
    private fun <T> asOtherUser(name: String, block: () -> T): T {
        get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val prefs = get<PreferencesUtils>()
        val before = prefs.getSpreeApiKey()
        val user = call { get<AuthenticationRepository>().performEmailSignUpAsync(name, "grupo-${UUID.randomUUID()}@shopy.test", "clave123") }.data!!
        prefs.saveSpreeApiKey(FirebaseAuth.getInstance().signInWithCustomToken(user.token).result.user!!.getIdToken(true).result.token.toString())
        try { return block() } finally { if (before != null) prefs.saveSpreeApiKey(before) }
    }

    /** Buys one unit in group mode (creating a group, or joining groupId) and has the billing stand-in mark it paid; returns the buyer's newest group. */
    private fun buyInGroup(variant: String, groupId: String = ""): String {
        val checkout = call { get<CheckoutRepository>().directCheckout(groupId, group, CartBody(variant, 1)) }
        assertEquals(checkout.error?.message, Status.SUCCESS, checkout.status)
        backend.markCheckoutPaid(checkout.data!!.checkout.id)
        return call { get<HomeRepository>().getMyGroups() }.data!!.first().id
    }

    private fun members(groupId: String) = call { get<OrderRepository>().getGroupDetails(groupId) }.data!!.groupMembers

    private fun checkoutArgs(activity: ShopyActivity): Pair<String?, String> {
        waitUntil("checkout") { homeNav(activity).currentDestination?.id == R.id.checkoutFragment }
        val args = homeNav(activity).currentBackStackEntry!!.arguments!!
        return args.getString("groupId") to args.getString("checkoutId")!!
    }

    private fun myGroups(activity: ShopyActivity): RecyclerView {
        tab(activity, R.id.profileFragment)
        waitUntil("perfil") { withText(screen(activity), activity.getString(R.string.layout_mis_grupos)) != null }
        tap(withText(screen(activity), activity.getString(R.string.layout_mis_grupos))!!)
        waitUntil("mis grupos") { homeNav(activity).currentDestination?.id == R.id.myGroupsFragment }
        return screen(activity).findViewById(R.id.rv_items_view)
    }

    private fun groupsTab(activity: ShopyActivity): RecyclerView {
        tap(activity.findViewById(R.id.iv_home_group))
        waitUntil("pestaña de grupos") { homeNav(activity).currentDestination?.id == R.id.homeGroupFragment }
        return screen(activity).findViewById(R.id.rv_items_view)
    }

    private fun startWith(intent: Intent): ShopyActivity {
        PreferencesUtils(RuntimeEnvironment.getApplication()).saveOnBoardingSeen(true)
        PreferencesUtils(RuntimeEnvironment.getApplication()).savePermissionsSeen(true)
        return launch(intent)
    }

    /** Error path: a group that closes while shown (its last place taken) can't be joined; the variant is asked for first and the stand-in's refusal is shown. */
    @Test
    fun joiningAGroupThatClosedShowsTheRefusal() {
        val groupId = asOtherUser("Rosa Cierre") { buyInGroup("1031") }
        newBuyer(); addAddress()
        val activity = startApp()
        val list = groupsTab(activity)
        waitUntil("grupo de Rosa") { withText(list, "Grupo creado por Rosa Cierre") != null }
        asOtherUser("Tercera Persona") { buyInGroup("1031", groupId) }
        tap(itemOf(withText(list, "Grupo creado por Rosa Cierre")!!).findViewById(R.id.bt_join))
        waitUntil("elegir variante") { dialog<ProductVariantsDialog>(activity) != null }
        val pick = dialog<ProductVariantsDialog>(activity)!!.requireView()
        tap(row(pick.findViewById(R.id.rv_variants), "Negro"))
        tap(pick.findViewById(R.id.mb_createGroup))
        waitUntil("unirse") { dialog<JoinGroupDialog>(activity) != null }
        tap(dialog<JoinGroupDialog>(activity)!!.requireView().findViewById(R.id.mb_continue))
        waitUntil("rechazo") { alertTexts().contains("El grupo ya no está disponible") }
        assertEquals(R.id.homeGroupFragment, homeNav(activity).currentDestination?.id)
        assertEquals(2, members(groupId).size)
    }

    /** J52: a shared group link opens the group in the app and joining it leads to its checkout. */
    @Test
    fun joinFromASharedGroupLink() {
        val groupId = asOtherUser("Marta Enlace") { buyInGroup("1041") }
        newBuyer(); addAddress()
        val link = backend.baseUrl().removeSuffix("api/") + "compartir?groupId=$groupId"
        val activity = startWith(Intent(Intent.ACTION_VIEW, Uri.parse("https://shopy.page.link/?link=" + Uri.encode(link))))
        waitUntil("grupo compartido") { homeNav(activity).currentDestination?.id == R.id.groupShareFragment && screenTexts(activity).contains("Café Tarrazú Tueste Medio 500 g") }
        val share = screen(activity)
        assertEquals("Únete al grupo de Marta Enlace", text(share, R.id.tv_groupCreator))
        assertEquals("Faltan 3 personas para completar el grupo", text(share, R.id.tv_groupStatus))
        tap(share.findViewById(R.id.tv_join))
        assertEquals(groupId, checkoutArgs(activity).first)
    }

    /** J56 (and J70 from here): a member whose group payment failed adds a card on the web or retries with a saved one; the billing stand-in leaves it unpaid. */
    @Test
    fun retryAFailedGroupPayment() {
        get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val user = call { get<AuthenticationRepository>().logIn(SignUpBody("comprador@shopy.test", null, "clave123")) }.data!!
        get<PreferencesUtils>().saveSpreeApiKey(FirebaseAuth.getInstance().signInWithCustomToken(user.token).result.user!!.getIdToken(true).result.token.toString())
        call { get<AuthenticationRepository>().getUser() }
        val activity = startApp()
        val list = myGroups(activity)
        tap(screen(activity).findViewById(R.id.tv_completes))
        waitUntil("grupo completo") { withText(list, "Sandalias Playa Tamarindo") != null }
        tap(itemOf(withText(list, "Sandalias Playa Tamarindo")!!).findViewById(R.id.mb_groupDetails))
        val details = { screen(activity) }
        waitUntil("pago fallido") { homeNav(activity).currentDestination?.id == R.id.groupDetailsFragment && details().findViewById<View>(R.id.cl_paymentFail).visibility == View.VISIBLE }
        val cards = details().findViewById<RecyclerView>(R.id.rv_cards)
        waitUntil("tarjetas") { withText(cards, "**** **** **** 4242") != null }

        waitUntil("página para agregar tarjeta") { tap(details().findViewById(R.id.tv_addCard)); shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith(backend.baseUrl().removeSuffix("api/") + "pagos/tarjeta/"))

        tap(details().findViewById(R.id.mb_checkout))
        waitUntil("pago en proceso") { alertTexts().contains(activity.getString(R.string.payment_progress)) }
        assertFalse(members("7004").single { it.userId == "1" }.completed)
    }

    /** J57: opened from a notification, a completed group greets with the completed dialog, and a cancelled one with the cancelled dialog. */
    @Test
    fun theCompletedAndCancelledDialogsFromANotification() {
        val groupId = asOtherUser("Pilar Dueña") { buyInGroup("1031") }
        newBuyer(); buyInGroup("1031", groupId)
        val activity = startWith(Intent().putExtra("typeNotification", "DETAIL_ORDERGROUP").putExtra("idResult", groupId))
        waitUntil("grupo completo") { dialog<CompleteGroupDialog>(activity) != null }
        assertTrue(dialogTexts(dialog<CompleteGroupDialog>(activity)!!).contains("¡Grupo completo!"))
        assertEquals("¡El grupo está completo!", text(screen(activity), R.id.tv_groupStatus))
        tap(dialog<CompleteGroupDialog>(activity)!!.requireView().findViewById(R.id.mb_close))

        homeNav(activity).navigate(HomeNavigationDirections.actionGlobalGroupDetailsFragment("7005", true))
        waitUntil("grupo cancelado") { dialog<CancelGroupDialog>(activity) != null }
        assertTrue(dialogTexts(dialog<CancelGroupDialog>(activity)!!).contains("Grupo cancelado"))
    }
}
