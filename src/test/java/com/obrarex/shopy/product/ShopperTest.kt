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

/** Helpers for the product and group screens: open a product, find dialogs and rows, tap by text. */
abstract class ShopperTest : BuyerTest() {

    /** Opens a product's detail through the home graph's global action, as a notification or link does. */
    fun openProduct(activity: ShopyActivity, id: String, title: String) {
        homeNav(activity).navigate(HomeNavigationDirections.actionGlobalProductDetailFragment(id))
        waitUntil("detalle de $title") { screenTexts(activity).contains(title) }
    }

    fun screen(activity: ShopyActivity): View = homeFragment(activity)!!.requireView()

    /** The open dialog of that class shown by the current home screen. */
    inline fun <reified T : DialogFragment> dialog(activity: ShopyActivity): T? =
        homeFragment(activity)?.childFragmentManager?.fragments?.filterIsInstance<T>()?.firstOrNull { it.dialog?.isShowing == true }

    fun dialogTexts(d: DialogFragment): List<String> = texts(d.requireDialog().window!!.decorView)

    /** The first visible view, under root, whose text is exactly this one. */
    fun withText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { withText(root.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    /** The laid-out row of a list that shows this text. */
    fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    /** Scrolls a list down until a row shows the text, and returns that view. */
    fun scrollTo(list: RecyclerView, text: String): View {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            idle(50)
            withText(list, text)?.let { return it }
        }
        throw AssertionError("No aparece «$text» en la lista")
    }

    fun alertTexts(): List<String> = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    fun latestDialog(): Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()

    /** Like waitUntil, but a failure tells what the screen showed. */
    fun await(what: String, shown: () -> Any?, check: () -> Boolean) {
        repeat(100) { if (check()) return; idle(100) }
        if (!check()) throw AssertionError("No se cumplió: $what; se ve: ${shown()}")
    }
}
