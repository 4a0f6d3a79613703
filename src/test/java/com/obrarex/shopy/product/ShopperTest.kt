package com.obrarex.shopy.product

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.HomeNavigationDirections
import com.obrarex.shopy.R
import com.obrarex.shopy.cart.BuyerTest
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** Helpers for the product and group screens: open a product, find dialogs and rows, tap by text. */
abstract class ShopperTest : BuyerTest() {

    /** Opens a product's detail through the home graph's global action, as a notification or link does. */
    fun openProduct(activity: ShopyActivity, id: String, title: String) {
        // The global action works from any home destination, so no list has to be found and
        // tapped.
        homeNav(activity).navigate(HomeNavigationDirections.actionGlobalProductDetailFragment(id))
        productLoaded(activity, id)
        // Reads the title from the current home fragment, so a detail still showing another
        // product fails here.
        assertEquals(title, homeFragment(activity)!!.requireView().findViewById<TextView>(R.id.tv_product_name).text.toString())
    }

    /** No one signed in: the app's database is a static instance that outlives a test, so the user an earlier test left is removed. */
    fun signedOut() = Thread { com.obrarex.shopy.data.db.ShopyDatabase(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables() }.run { start(); join() }

    /** Waits until the home graph shows the detail of product id, loaded (its progress bar gone). */
    fun productLoaded(activity: ShopyActivity, id: String) = waitFor("detalle del producto $id") {
        // The destination check alone still passes while the previous product is shown, so the id
        // argument and the progress bar are checked too.
        homeNav(activity).currentDestination?.id == R.id.productDetailFragment && homeNav(activity).currentBackStackEntry?.arguments?.getString("id") == id &&
            homeFragment(activity)?.view?.findViewById<View>(R.id.progressBar)?.visibility == View.GONE
    }

    /**
     * Runs the main looper until the check passes, for at least 30 s of real time (each round sleeps 20 ms):
     * the app's calls to the stand-in run on real threads, which a loaded machine slows down.
     */
    fun waitFor(message: String = "condición", check: () -> Boolean) = assertTrue("No se cumplió: $message", passes(1500, check))

    /**
     * Throws if the home graph has no current fragment or its view isn't created.
     */
    fun screen(activity: ShopyActivity): View = homeFragment(activity)!!.requireView()

    /** The open dialog of that class shown by the current home screen. */
    inline fun <reified T : DialogFragment> dialog(activity: ShopyActivity): T? =
        homeFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.dialog?.isShowing == true }

    fun dialogTexts(d: DialogFragment): List<String> = texts(d.requireDialog().window!!.decorView)

    /** The first visible view, under root, whose text is exactly this one. */
    fun withText(root: View, text: String): View? = when {
        // A view that isn't VISIBLE hides its whole subtree, so hidden text is never matched.
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        // Depth-first in child order; the sequence stops at the first match.
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { withText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The laid-out row of a list that shows this text. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /** Scrolls a list down until a row shows the text, and returns that view. */
    fun scrollTo(list: RecyclerView, text: String): View {
        // Tries one position at a time from the top. An empty list or one with no adapter fails at
        // once.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(50)
            withText(list, text)?.let { return it }
        }
        throw AssertionError("No aparece «$text» en la lista")
    }

    /** Taps the text as a finger would: the nearest view from it upwards that handles a tap. */
    fun tapText(root: View, text: String) {
        // The text view itself is tried first, then each ancestor in turn.
        var v: View? = withText(root, text) ?: throw AssertionError("No aparece «$text»: ${texts(root)}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: throw AssertionError("«$text» no se puede tocar")).performClick()
        idle(100)
    }

    fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

    /** The string a share sheet opened by the app last carries (its chooser's inner intent), or null. */
    fun sharedText(activity: ShopyActivity): String? = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        ?.takeIf { it.action == android.content.Intent.ACTION_CHOOSER }
        ?.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)?.getStringExtra(android.content.Intent.EXTRA_TEXT)

    /**
     * Empty when no dialog was shown or the latest one is no longer showing.
     */
    fun alertTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun latestDialog(): Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

    /** Like waitUntil, but a failure tells what the screen showed. */
    fun await(what: String, shown: () -> Any?, check: () -> Boolean) {
        // shown is evaluated only on failure, so it costs nothing when the check passes.
        if (!passes(1500, check)) throw AssertionError("No se cumplió: $what; se ve: ${shown()}")
    }
}
