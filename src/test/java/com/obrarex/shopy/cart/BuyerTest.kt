package com.obrarex.shopy.cart

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.firebase.auth.FirebaseAuth
import com.obrarex.shopy.AppTest
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.db.entity.AddressEntity
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AddressesRepository
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * A buyer's session for the cart, address and order tests: a fresh account signed in as the login
 * screen leaves it (API key and stored user), set up through the app's repositories against the
 * backend stand-in, then the app started past the splash into the home flow.
 */
@Config(qualifiers = "w400dp-h2400dp")
abstract class BuyerTest : AppTest() {

    inline fun <reified T : Any> get(): T = KoinContextHandler.get().get()

    fun <T> call(block: suspend () -> T): T = runBlocking { block() }

    /** The signed-in buyer's e-mail (set by newBuyer). */
    lateinit var buyerEmail: String

    /** A new account, signed in, so its cart, addresses and orders start empty. */
    fun newBuyer(): UserResponse {
        get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        val auth = get<AuthenticationRepository>()
        buyerEmail = "compra-${UUID.randomUUID()}@shopy.test"
        val user = call { auth.performEmailSignUpAsync("Sofía Prueba", buyerEmail, "clave123") }.data!!
        val idToken = FirebaseAuth.getInstance().signInWithCustomToken(user.token).result.user!!.getIdToken(true).result.token
        get<PreferencesUtils>().saveSpreeApiKey(idToken.toString())
        call { auth.getUser() }
        return user
    }

    fun addAddress(address1: String = "Avenida 2, casa 5", city: String = "San José") = call {
        get<AddressesRepository>().addAddress(AddressEntity(firstName = "Sofía", lastName = "Prueba", address1 = address1, address2 = "Barrio Amón",
            latitude = 9.93, longitude = -84.07, zipCode = "10101", provinceCode = "SJ", city = city, country = "Costa Rica", iso = "CR",
            province = "San José", phone = "+50688887777"))
    }.data!!

    fun addToCart(variantId: String, quantity: Int = 1) = call { get<ProductRepository>().addCart(CartBody(variantId, quantity), "Individual") }

    /** Starts the app as a returning user (onboarding and permissions seen) and waits for the home flow. */
    fun startApp(): ShopyActivity {
        PreferencesUtils(RuntimeEnvironment.getApplication()).saveOnBoardingSeen(true)
        PreferencesUtils(RuntimeEnvironment.getApplication()).savePermissionsSeen(true)
        val activity = launch()
        waitUntil { destination(activity) == R.id.homeFlowFragment }
        return activity
    }

    /** Opens the app from an intent (notification, deep link) as a returning user. */
    fun startAppWith(intent: android.content.Intent): ShopyActivity {
        PreferencesUtils(RuntimeEnvironment.getApplication()).saveOnBoardingSeen(true)
        PreferencesUtils(RuntimeEnvironment.getApplication()).savePermissionsSeen(true)
        return launch(intent)
    }

    fun homeNav(activity: ShopyActivity): NavController = Navigation.findNavController(activity, R.id.home_nav_host_fragment)

    fun homeFragment(activity: ShopyActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Shows on the current home screen a dialog of that class as the system rebuilds it after a rotation: made by the
     * fragment factory, with nothing of the app's handed in. (Rotating the whole activity on the home tab leaves
     * FragmentManager looping when the activity pauses, so the tests rebuild the dialog alone.)
     */
    fun rebuilt(activity: ShopyActivity, className: String): DialogFragment {
        val screen = homeFragment(activity)!!.childFragmentManager
        val dialog = screen.fragmentFactory.instantiate(javaClass.classLoader!!, className) as DialogFragment
        dialog.show(screen, null)
        idle(300)
        return dialog
    }

    /** A dialog of that class, rebuilt as [rebuilt] does, closes by itself (what it was built with is not kept). */
    fun closesWhenRebuilt(activity: ShopyActivity, className: String) {
        rebuilt(activity, className)
        waitUntil("$className cerrado") { homeFragment(activity)!!.childFragmentManager.fragments.none { it.javaClass.name == className } }
    }

    /** The view of the home tab's current screen, once it shows the view with viewId. */
    fun homeScreen(activity: ShopyActivity, viewId: Int): View {
        waitUntil("pantalla con ${activity.resources.getResourceEntryName(viewId)}") { homeFragment(activity)?.view?.findViewById<View>(viewId) != null }
        return homeFragment(activity)!!.requireView()
    }

    /** The view of the main graph's current screen (outside the home tabs), once it shows viewId. */
    fun mainScreen(activity: ShopyActivity, viewId: Int): View {
        waitUntil("pantalla con ${activity.resources.getResourceEntryName(viewId)}") { currentFragment(activity)?.view?.findViewById<View>(viewId) != null }
        return currentFragment(activity)!!.requireView()
    }

    /** Taps a bottom navigation tab (its item view carries the menu item's id). */
    fun tab(activity: ShopyActivity, itemId: Int) {
        activity.findViewById<View>(itemId).performClick()
        idle(300)
    }

    fun screenTexts(activity: ShopyActivity) = texts(activity.window.decorView)

    /** The texts of the dialog on top, if one is showing. */
    fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    /** The URL of the page the app last opened outside itself (Custom Tab / browser), or null. */
    fun openedUrl(activity: ShopyActivity): String? = shadowOf(activity).nextStartedActivity?.dataString

    /** Reads the stand-in's answer for the signed-in buyer directly (what the stand-in now holds). */
    fun backendGet(path: String): JsonObject {
        val connection = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${get<PreferencesUtils>().getSpreeApiKey()}")
        return connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /** Runs the main looper until the check passes, for at most about half a minute. */
    fun waitUntil(message: String = "condición", check: () -> Boolean) = assertTrue("No se cumplió: $message", passes(250, check))
}
