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
