package com.obrarex.shopy.cart

import android.content.Intent
import com.obrarex.shopy.R
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Signed out; a class of its own, so no earlier test's session is left in the JVM. */
class CartGuestTest : BuyerTest() {

    @Test
    fun theCartTabSendsAGuestToSignIn() {
        // No newBuyer here, so there is no session.
        val activity = startApp()
        tab(activity, R.id.cartFragment)
        var started: Intent? = null
        // The app opens the sign-in activity instead of showing the cart.
        waitUntil("pantalla de ingreso") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(AuthActivity::class.java.name, started!!.component?.className)
    }
}
