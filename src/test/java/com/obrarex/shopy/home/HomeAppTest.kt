package com.obrarex.shopy.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.AppTest
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.ui.view.ShopyActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment

/** The home flow as a returning user reaches it (onboarding and permissions already seen), and small helpers to use it. */
abstract class HomeAppTest : AppTest() {

    fun prefs() = PreferencesUtils(RuntimeEnvironment.getApplication())

    /**
     * Launches already past onboarding and permissions, and returns once the feed has items.
     */
    fun home(): ShopyActivity {
        prefs().run { saveOnBoardingSeen(true); savePermissionsSeen(true) }
        val activity = launch()
        // Gives startup time to settle on homeFlowFragment before the destination is asserted.
        idle(2500)
        assertEquals(R.id.homeFlowFragment, destination(activity))
        // A missing adapter counts as zero items.
        waitFor("the home feed") { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    fun homeDestination(activity: ShopyActivity) =
        activity.findNavController(R.id.home_nav_host_fragment).currentDestination?.id

    fun homeArgs(activity: ShopyActivity) =
        activity.findNavController(R.id.home_nav_host_fragment).currentBackStackEntry?.arguments

    fun tab(activity: ShopyActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(id).performClick()
        idle(500)
    }

    fun tap(view: View) { view.performClick(); idle(300) }

    fun tap(activity: ShopyActivity, id: Int) = tap(activity.findViewById<View>(id))

    fun screen(activity: ShopyActivity) = texts(activity.window.decorView)

    /** The shown view whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** Taps the text as a finger would: the nearest view from it upwards that handles a tap. */
    fun tapText(activity: ShopyActivity, text: String) {
        var v: View? = viewWithText(activity.window.decorView, text) ?: throw AssertionError("No \"$text\" on screen: ${screen(activity)}")
        // A label in a list row usually has no listener of its own, so the tap goes to the first
        // parent that has one. No such parent fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(v ?: throw AssertionError("\"$text\" can't be tapped"))
    }

    /** Scrolls the list [listId] until [text] is shown on it. */
    fun scrollTo(activity: ShopyActivity, listId: Int, text: String) {
        val list = activity.findViewById<RecyclerView>(listId)
        // At most one scroll per item. The text is checked before each scroll, and once more after
        // the last one.
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            if (viewWithText(list, text) != null) return
            list.scrollToPosition(i)
            idle()
        }
        if (viewWithText(list, text) == null) throw AssertionError("No \"$text\" in the list")
    }

    /** Runs the looper until [condition] holds, for at most about ten seconds. */
    fun waitFor(message: String, condition: () -> Boolean) {
        if (!passes(100, condition)) fail("Timed out waiting for $message")
    }
}
