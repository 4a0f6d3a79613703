/*
 * Checks how the app is entered from outside: the first-run permissions screen, notification
 * extras, `ACTION_VIEW` links, a push message turned into a notification, and push-token
 * registration at start. `opened` starts a fresh `ShopyActivity` on a given intent with both
 * first-use flags saved. It points the API host at `backend` and always tears the activity down,
 * so one test can check many intents in turn. `signIn` logs in through the app's own repository
 * and stores the token and user, so that screens needing a signed-in user open. The `@Before`
 * clears the stored user because the database lives as long as the test process.
 */
package com.obrarex.shopy.home

import android.Manifest
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.obrarex.shopy.R
import com.obrarex.shopy.app.NOTIFICATION_CHANNEL
import com.obrarex.shopy.app.ShopyFirebaseMessagingService
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.db.entity.UserEntity
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first-use permissions, the app's links and notifications, the push token. */
class HomeLinksTest : HomeAppTest() {

    /** Starts the app on [intent] as a returning user would open it, runs [check] on it, then closes it. */
    private fun opened(intent: Intent, check: (ShopyActivity) -> Unit) {
        // With onboarding and permissions both marked seen, the start goes straight to the home
        // flow that handles the intent.
        prefs().run { saveOnBoardingSeen(true); savePermissionsSeen(true) }
        // The interceptor is taken from Koin and pointed at the local backend before the activity
        // is built, so its first requests already go there.
        KoinContextHandler.get().get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val app = Robolectric.buildActivity(ShopyActivity::class.java, intent).setup()
        // Idles 300 ms so the intent's navigation settles before `check`. The finally block
        // pauses, stops and destroys the activity even when an assertion fails, so no activity
        // outlives its case.
        try { idle(300); check(app.get()) } finally { app.pause().stop().destroy() }
    }

    /** The database is one per process: each test starts signed out. */
    @Before
    fun signedOut() = runBlocking { withContext(Dispatchers.IO) { KoinContextHandler.get().get<UserDao>().clear() } }

    /** Signs in as the app does (login, the Firebase stand-in's ID token as the API key, the user stored). */
    private fun signIn(email: String) {
        val koin = KoinContextHandler.get()
        // The host is set here as well, because `signIn` runs before any `opened` and its login
        // call already needs the local backend.
        koin.get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val user = runBlocking { koin.get<AuthenticationRepository>().logIn(SignUpBody(email, null, "clave123")) }.data!!
        // The token from login is used for a Firebase custom-token sign-in, and the resulting ID
        // token, not the login token, is saved as the API key. Each `.result` reads its Task
        // directly, so each Task must already be complete when read.
        prefs().saveSpreeApiKey(FirebaseAuth.getInstance().signInWithCustomToken(user.token).result.user!!.getIdToken(true).result.token.toString())
        // `getUser` fetches the profile and stores it; the DAO's LiveData then reports the new row
        // asynchronously.
        runBlocking { koin.get<AuthenticationRepository>().getUser() }
        val stored = koin.get<UserDao>().getUser()
        // LiveData from the DAO updates only while observed. An empty observer keeps it active
        // until the stored user's id matches the login, and is then removed.
        val observer = Observer<UserEntity> { }
        stored.observeForever(observer)
        waitFor("the stored user") { stored.value?.userID == user.id }
        stored.removeObserver(observer)
    }

    /** On first use the home flow shows the permissions screen: notifications, then location, then home. */
    @Test
    fun thePermissionsScreenAsksThenLeadsHome() {
        // Only onboarding is marked seen, so the start routes to the permissions screen instead of
        // home.
        prefs().saveOnBoardingSeen(true)
        val activity = launch()
        idle(2500)
        assertEquals(R.id.permissionsFragment, destination(activity))
        // Robolectric shows no system permission dialog. This helper checks the step's text, taps
        // OK, and compares the permissions the activity recorded, in order. It then grants them on
        // the shadow application and passes an all-granted result of the same length back to the
        // activity.
        fun allow(step: Int, expected: List<String>) {
            assertTrue(screen(activity).contains(activity.getString(step)))
            tap(activity, R.id.bt_okey)
            val asked = shadowOf(activity).lastRequestedPermission
            assertEquals(expected, asked.requestedPermissions.toList())
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(expected.size) { PackageManager.PERMISSION_GRANTED })
            idle(300)
        }
        allow(R.string.permissions_notification, listOf(Manifest.permission.POST_NOTIFICATIONS))
        // Once notifications are granted, their block is hidden with INVISIBLE, which keeps its
        // space, rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ll_notification).visibility)
        allow(R.string.permissions_location, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        assertEquals(R.id.homeFlowFragment, destination(activity))
        // Elvis binds tighter than `>`, so this reads as `(itemCount ?: 0) > 0`. A missing list or
        // adapter counts as empty, and the wait goes on.
        waitFor("the home feed") { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 0 }
        assertTrue(prefs().getPermissionsSeen())
    }

    /** A tapped notification of each type opens the home flow on its screen, with the notification's id. */
    @Test
    fun notificationsOpenTheScreenOfTheirType() {
        signIn("comprador@shopy.test")
        data class Case(val type: String, val id: String, val screen: Int, val key: String)
        // Each case pairs a notification type and id with the expected nested screen and the
        // argument key the id must arrive under. The type is the assertion message, so a failure
        // names its case; for example, DETAIL_CATEGORY with Calzado must open the search with
        // productType Calzado.
        listOf(
            Case("DETAIL_ORDER", "1001", R.id.orderDetailFragment, "orderId"),
            Case("DETAIL_PRODUCT", "102", R.id.productDetailFragment, "id"),
            Case("DETAIL_COLLECTION", "202", R.id.innerShopFragment, "vendorId"),
            Case("DETAIL_SUBCOLLECTION", "301", R.id.innerShopFragment, "vendorId"),
            Case("DETAIL_ORDERGROUP", "7001", R.id.groupDetailsFragment, "groupId"),
            Case("DETAIL_CATEGORY", "Calzado", R.id.searchProductFragment, "productType"),
        ).forEach { (type, id, screen, key) ->
            opened(Intent().putExtra("typeNotification", type).putExtra("idResult", id)) {
                // The top-level graph must be on the home flow and the nested graph on the type's
                // screen; both are checked.
                assertEquals(type, R.id.homeFlowFragment, destination(it))
                assertEquals(type, screen, homeDestination(it))
                assertEquals(type, id, homeArgs(it)!!.getString(key))
                // Only the order-group case is also checked for the `fromNotification` flag.
                if (type == "DETAIL_ORDERGROUP") assertTrue(homeArgs(it)!!.getBoolean("fromNotification"))
            }
        }
    }

    /** The app's links: shopy://checkout (with and without a group), the four shopy://addcard returns, shopy://secret, and the dynamic links of a group and a product. */
    @Test
    fun linksOpenTheirScreens() {
        signIn("comprador@shopy.test")
        // A dynamic link carries the real URL in its `link` parameter, and each case appends the
        // group or product query to it.
        val dynamic = "https://applinks.example/?link=https://store.example/?"
        // Each link maps to an expected nested screen and argument values, and a null value
        // requires the argument to be absent or null. For example, the checkout link without
        // `idGroup` must give a null `groupId`. The addcard `view` value joins a target and ids
        // with underscores: `checkoutGroup_9001_7001` must give checkoutId 9001 and groupId 7001,
        // and `%20` in `msgBack` arrives decoded as a space.
        listOf(
            "shopy://checkout?idGroup=7001&idOrder=1001&idCheck=9001" to (R.id.checkoutFragment to mapOf("groupId" to "7001", "orderId" to "1001", "checkoutId" to "9001")),
            "shopy://checkout?idOrder=1001&idCheck=9001" to (R.id.checkoutFragment to mapOf("groupId" to null, "orderId" to "1001", "checkoutId" to "9001")),
            "shopy://addcard?view=checkout_9001&rsPay=false&msgBack=" to (R.id.checkoutFragment to mapOf("groupId" to null, "checkoutId" to "9001")),
            "shopy://addcard?view=checkoutGroup_9001_7001&rsPay=false&msgBack=" to (R.id.checkoutFragment to mapOf("groupId" to "7001", "checkoutId" to "9001")),
            "shopy://addcard?view=groupDetails_7001&rsPay=false&msgBack=" to (R.id.groupDetailsFragment to mapOf("groupId" to "7001", "fromNotification" to false)),
            "shopy://addcard?view=myCards&rsPay=true&msgBack=Tarjeta%20agregada" to (R.id.cardListFragment to mapOf("msgBack" to "Tarjeta agregada", "rsPay" to true)),
            dynamic + "groupId=7001" to (R.id.groupShareFragment to mapOf("groupId" to "7001")),
            dynamic + "productId=102" to (R.id.productDetailFragment to mapOf("id" to "102")),
        ).forEach { (link, expected) ->
            opened(Intent(Intent.ACTION_VIEW, Uri.parse(link))) {
                assertEquals(link, R.id.homeFlowFragment, destination(it))
                assertEquals(link, expected.first, homeDestination(it))
                val args = homeArgs(it)!!
                // `args.get` compares the raw Bundle value, so types count: `rsPay` must arrive as
                // Boolean true, not as the text from the link.
                expected.second.forEach { (key, value) -> assertEquals("$link $key", value, args.get(key)) }
            }
        }
        // The secret link leaves the home flow, so it is checked on the top-level graph.
        opened(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://secret"))) { assertEquals(R.id.secretSettingsFragment, destination(it)) }
    }

    /** A push message becomes a notification on the app's channel whose tap opens the app on the message's screen. */
    @Test
    fun aPushMessageBecomesANotificationThatOpensTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // Lists this package as a foreground process with the shadow ActivityManager before the
        // message arrives, so any code that checks the app's importance sees it in the foreground.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName)).apply { importance = IMPORTANCE_FOREGROUND }))
        val service = Robolectric.buildService(ShopyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("typeNotification" to "DETAIL_PRODUCT", "idResult" to "102"),
            RemoteMessage.Notification("Bajó de precio", "Los Tenis Volcán Arenal están en oferta")))
        // `single()` fails the test unless exactly one notification was posted.
        val shown = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(NOTIFICATION_CHANNEL, shown.channelId)
        assertEquals("Bajó de precio", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Los Tenis Volcán Arenal están en oferta", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The content intent is a PendingIntent. Its shadow returns the saved Intent, which
        // `opened` then starts to show that the tap lands on product 102.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(ShopyActivity::class.java.name, tap.component?.className)
        opened(tap) {
            assertEquals(R.id.productDetailFragment, homeDestination(it))
            assertEquals("102", homeArgs(it)!!.getString("id"))
        }
    }

    /** When the app starts for a signed-in user, it hands its push token to the stand-in for that user. */
    @Test
    fun theStartRegistersThePushToken() {
        val email = "luis@shopy.test"
        signIn(email)
        // The token Task is read directly, so it must be complete. Asserting that the token is
        // absent first lets the later wait show that the start sent it.
        val token = FirebaseMessaging.getInstance().token.result
        assertFalse(token in backend.pushTokensOf(email))
        // An empty intent: registration happens on a plain start, with no link or notification.
        opened(Intent()) {
            waitFor("the push token at the stand-in") { token in backend.pushTokensOf(email) }
            // The same token must also be saved in prefs.
            assertEquals(token, prefs().getFCMToken())
        }
    }
}
