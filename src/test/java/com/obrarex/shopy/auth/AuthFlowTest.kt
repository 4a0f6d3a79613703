package com.obrarex.shopy.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obrarex.shopy.R
import com.obrarex.shopy.data.DataTest
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.data.db.UserDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app started at its home flow; the AuthActivity it asks for is run as Android would run it. */
abstract class AuthFlowTest : DataTest() {

    /** The database is one per process (ShopyDatabase's singleton): each test starts signed out. */
    @Before
    fun signedOut() = call { withContext(Dispatchers.IO) { get<UserDao>().clear() } }

    fun home(): ShopyActivity {
        // Marks onboarding and permissions as seen, so start-up goes straight to the home flow.
        PreferencesUtils(RuntimeEnvironment.getApplication()).run { saveOnBoardingSeen(true); savePermissionsSeen(true) }
        val activity = launch()
        // Start-up needs this much looper time to reach homeFlowFragment.
        idle(2500)
        assertEquals(R.id.homeFlowFragment, destination(activity))
        return activity
    }

    /** Taps a bottom-navigation tab. */
    fun tab(activity: ShopyActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(id).performClick()
        idle(500)
    }

    fun homeDestination(activity: ShopyActivity) = activity.findNavController(R.id.home_nav_host_fragment).currentDestination?.id

    /** The AuthActivity that [caller] started for a result (the intent it was started with, and the running screen). */
    fun startedAuth(caller: Activity): Pair<Intent, AuthActivity> {
        // The start may follow asynchronous work, so it is waited for. Peek leaves it for the next
        // line to take.
        waitFor("an activity started for a result") { shadowOf(caller).peekNextStartedActivityForResult() != null }
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, started.intent.component?.className)
        // Robolectric does not run started activities, so this builds AuthActivity with the very
        // intent the caller sent.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup().get()
        idle()
        return started.intent to auth
    }

    /** Hands AuthActivity's result back to the screen that asked for it. */
    fun returnResult(caller: Activity, intent: Intent, auth: AuthActivity) {
        // Passes on whatever code and data AuthActivity set, RESULT_CANCELED included.
        shadowOf(caller).receiveResult(intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        idle(500)
    }

    fun authDestination(auth: AuthActivity) = auth.findNavController(R.id.auth_nav_host_fragment).currentDestination?.id

    fun authFragment(auth: AuthActivity): Fragment? =
        auth.supportFragmentManager.findFragmentById(R.id.auth_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** The first fragment of the given type anywhere in the activity (dialogs shown by screens included). */
    inline fun <reified T : Fragment> shown(activity: ShopyActivity): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    /**
     * Depth first: each fragment, then its children. Removed fragments may still be listed, hence
     * the isAdded check in shown.
     */
    fun allFragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /**
     * Every tap idles 300 ms, so the click's effects show before the next check.
     */
    fun tap(activity: Activity, id: Int) { activity.findViewById<View>(id).performClick(); idle(300) }

    /**
     * Only sets the text; nothing runs until the next tap or idle.
     */
    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** Runs the main looper until the condition holds (bounded), then checks it. */
    fun waitFor(message: String, condition: () -> Boolean) = assertTrue(message, passes(100, condition))

    /** Signs in through the login screen of a running AuthActivity. */
    fun logInThere(auth: AuthActivity, email: String, password: String = "clave123") {
        type(auth, R.id.et_email, email)
        type(auth, R.id.et_password, password)
        tap(auth, R.id.bt_log_in)
    }
}
