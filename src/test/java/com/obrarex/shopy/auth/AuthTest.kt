package com.obrarex.shopy.auth

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.ui.view.login.LoginDialog
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import com.obrarex.shopy.ui.view.welcome.LoginDirections
import com.obrarex.shopy.ui.view.welcome.NoDirectionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** The welcome screen, sign in, sign up, password recovery, reached from the profile tab signed out. */
class AuthTest : AuthFlowTest() {

    /** Signed out, the profile tab opens AuthActivity; e-mail sign-in returns RESULT_OK and the profile greets the user; signing in again keeps the remembered e-mail. */
    @Test
    fun signInWithEmailFromTheProfileTab() {
        val activity = home()
        tab(activity, R.id.profileFragment)
        // startedAuth returns the launch intent and the AuthActivity it started.
        val (intent, auth) = startedAuth(activity)
        assertEquals(R.id.welcomeFragment, authDestination(auth))
        tap(auth, R.id.bt_login)
        assertEquals(R.id.loginFragment, authDestination(auth))
        // With radio_button tapped, the e-mail is kept in preferences and filled in on the next
        // sign-in.
        tap(auth, R.id.radio_button)
        logInThere(auth, "comprador@shopy.test")
        waitFor("AuthActivity finishes") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals("comprador@shopy.test", PreferencesUtils(auth).getLoginEmail())
        // The result is delivered to the caller by hand; the profile then reloads the signed-in
        // user.
        returnResult(activity, intent, auth)
        waitFor("the profile shows the user") { "Carolina" in texts(activity.window.decorView) }
        // A fresh AuthActivity from the same intent, to show the e-mail survived the first one
        // finishing.
        val again = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        tap(again, R.id.bt_login)
        assertEquals("comprador@shopy.test", again.findViewById<EditText>(R.id.et_email).text.toString())
        logInThere(again, "comprador@shopy.test")
        waitFor("AuthActivity finishes again") { again.isFinishing }
        assertEquals("comprador@shopy.test", PreferencesUtils(again).getLoginEmail())
    }

    /** A malformed e-mail is refused before any call; a wrong password shows the stand-in's message and keeps the screen open. */
    @Test
    fun loginRefusesABadEmailAndShowsTheWrongPasswordError() {
        val activity = home()
        tab(activity, R.id.profileFragment)
        val (_, auth) = startedAuth(activity)
        tap(auth, R.id.bt_login)
        // An e-mail without a domain suffix is refused on the screen with a toast, and nothing is
        // sent.
        logInThere(auth, "comprador@shopy", "clave123")
        assertEquals(auth.getString(R.string.incorrect_email), ShadowToast.getTextOfLatestToast())
        logInThere(auth, "comprador@shopy.test", "clave999")
        waitFor("the error alert") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The backend's message is shown as it arrives.
        assertEquals("Correo o contraseña incorrectos", shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).message)
        assertFalse(auth.isFinishing)
        // A failed sign-in stores no user.
        assertEquals(null, PreferencesUtils(auth).getUser())
    }

    /** E-mail sign-up creates the account at the stand-in and signs it in; an invalid e-mail is refused on the screen. */
    @Test
    fun registerWithEmail() {
        val activity = home()
        tab(activity, R.id.profileFragment)
        val (_, auth) = startedAuth(activity)
        tap(auth, R.id.bt_register)
        assertEquals(R.id.signUpEmailFragment, authDestination(auth))
        type(auth, R.id.et_nombre, "Laura Quesada")
        type(auth, R.id.et_password, "clave123")
        type(auth, R.id.et_email, "laura@")
        tap(auth, R.id.bt_ingresar)
        assertEquals(auth.getString(R.string.incorrect_email), ShadowToast.getTextOfLatestToast())
        // A random e-mail per run, so repeated runs against the same backend never hit an existing
        // account.
        val email = "laura-${UUID.randomUUID()}@shopy.test"
        type(auth, R.id.et_email, email)
        tap(auth, R.id.bt_ingresar)
        waitFor("AuthActivity finishes") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertEquals(email, PreferencesUtils(auth).getUser()?.email)
        // Signing in with the same password proves the account was stored at the backend.
        assertEquals(Status.SUCCESS, call { get<AuthenticationRepository>().logIn(SignUpBody(email, null, "clave123")) }.status)
    }

    /** Phone sign-up (joined at the welcome screen) creates the account at the stand-in and opens the code screen; the same number again is refused. */
    @Test
    fun registerWithPhone() {
        val activity = home()
        tab(activity, R.id.profileFragment)
        val (_, auth) = startedAuth(activity)
        tap(auth, R.id.tv_register_phone)
        assertEquals(R.id.registerPhoneFragment, authDestination(auth))
        // Eight digits starting with 8, e.g. "8" + 1234567 gives "81234567"; the random part is
        // kept to seven digits.
        val phone = "8" + (1000000..9999999).random()
        fun fill() { type(auth, R.id.et_name, "Pablo Soto"); type(auth, R.id.et_phone, phone); type(auth, R.id.et_password, "clave123") }
        fill()
        tap(auth, R.id.bt_log_in)
        waitFor("the code screen") { authDestination(auth) == R.id.verificationCodeFragment }
        // Back from the code screen, the same number is sent again.
        auth.onBackPressed()
        idle()
        fill()
        tap(auth, R.id.bt_log_in)
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Ya existe una cuenta con ese teléfono" }
    }

    /** Signed out, the home feed's prompt opens AuthActivity straight at login; its RESULT_OK reaches the feed, which goes on (no address yet: the add-address prompt). */
    @Test
    fun theLogInPromptOpensAuthAndItsResultReachesTheCaller() {
        val user = newUser("Prompt")
        // newUser leaves the account signed in; clearing the session makes the app start signed
        // out while the account still exists.
        get<PreferencesUtils>().clearSession()
        val activity = home()
        tap(activity, R.id.iv_giveaway)
        waitFor("the prompt") { shown<LoginDialog>(activity) != null }
        shown<LoginDialog>(activity)!!.requireView().findViewById<View>(R.id.bt_login).performClick()
        idle()
        val (intent, auth) = startedAuth(activity)
        // The prompt passes LOGIN, so AuthActivity opens at login and skips the welcome screen.
        assertEquals(LoginDirections.LOGIN.value, intent.getStringExtra(LoginDirections.DIRECTION.value))
        assertEquals(R.id.loginFragment, authDestination(auth))
        logInThere(auth, user.email!!)
        waitFor("AuthActivity finishes") { auth.isFinishing }
        returnResult(activity, intent, auth)
        // After sign-in the feed carries on, and a buyer with no address gets the add-address
        // prompt.
        waitFor("the add-address prompt") { shown<NoDirectionsDialog>(activity) != null }
    }

    /** Facebook and Google (stand-ins that sign nobody in) fail with a message; continuing as a guest cancels, and the profile sends the user home. */
    @Test
    fun socialSignInFailsGracefullyAndGuestGoesHome() {
        val activity = home()
        tab(activity, R.id.profileFragment)
        val (intent, auth) = startedAuth(activity)
        tap(auth, R.id.fake_fb_login_button)
        assertEquals(auth.getString(R.string.facebook_signing_error), ShadowToast.getTextOfLatestToast())
        tap(auth, R.id.google_sign_in_button)
        val google = shadowOf(auth).nextStartedActivityForResult.intent
        // A cancelled result from the Google screen is treated as a failed sign-in.
        shadowOf(auth).receiveResult(google, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(auth.getString(R.string.google_signing_error), ShadowToast.getTextOfLatestToast())
        assertFalse(auth.isFinishing)
        tap(auth, R.id.tv_guest)
        // Continuing as a guest finishes at once with RESULT_CANCELED.
        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).resultCode)
        returnResult(activity, intent, auth)
        assertEquals(R.id.homeFeedFragment, homeDestination(activity))
    }

    /** The home feed's prompt opens AuthActivity straight at Facebook; when that sign-in fails, the welcome form comes back with the message. */
    @Test
    fun aFailedFacebookSignInFromThePromptShowsTheWelcomeFormAgain() {
        val activity = home()
        tap(activity, R.id.iv_giveaway)
        waitFor("the prompt") { shown<LoginDialog>(activity) != null }
        shown<LoginDialog>(activity)!!.requireView().findViewById<View>(R.id.fake_fb_login_button).performClick()
        idle()
        val (intent, auth) = startedAuth(activity)
        assertEquals(LoginDirections.FACEBOOK.value, intent.getStringExtra(LoginDirections.DIRECTION.value))
        // A fixed wait, long enough for the failed sign-in to report and the form to return.
        idle(1600)
        assertEquals(auth.getString(R.string.facebook_signing_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, auth.findViewById<View>(R.id.cl_view).visibility)
        assertFalse(auth.isFinishing)
    }

    /** Recover the password with the mailed code, set a new one, and sign in with it. */
    @Test
    fun recoverPasswordThenSignInWithTheNewOne() {
        val user = newUser("Recupera")
        get<PreferencesUtils>().clearSession()
        val activity = home()
        tab(activity, R.id.profileFragment)
        val (_, auth) = startedAuth(activity)
        tap(auth, R.id.bt_login)
        tap(auth, R.id.tv_forgot_password)
        assertEquals(R.id.passwordRecoverFragment, authDestination(auth))
        type(auth, R.id.input_email, user.email!!)
        tap(auth, R.id.bt_send)
        waitFor("the e-mail-sent screen") { authDestination(auth) == R.id.emailSentFragment }
        tap(auth, R.id.bt_okey)
        assertEquals(R.id.verificationCodeFragment, authDestination(auth))
        // The code is the last four characters of the newest mail, one per field, e.g. a mail
        // ending "4821" gives 4, 8, 2, 1.
        val code = backend.lastMailTo(user.email).takeLast(4)
        listOf(R.id.et_confirmation1, R.id.et_confirmation2, R.id.et_confirmation3, R.id.et_confirmation4)
            .forEachIndexed { i, id -> type(auth, id, code[i].toString()) }
        tap(auth, R.id.bt_send)
        waitFor("the new-password screen") { authDestination(auth) == R.id.passwordChangeFragment }
        type(auth, R.id.et_password1, "nueva456")
        type(auth, R.id.et_password2, "nueva456")
        tap(auth, R.id.bt_send)
        waitFor("back at login") { authDestination(auth) == R.id.loginFragment }
        logInThere(auth, user.email!!, "nueva456")
        waitFor("AuthActivity finishes") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
    }

    /** A wrong reset code marks the fields as wrong and stays on the code screen. */
    @Test
    fun aWrongResetCodeIsRefused() {
        val activity = home()
        tab(activity, R.id.profileFragment)
        val (_, auth) = startedAuth(activity)
        tap(auth, R.id.bt_login)
        tap(auth, R.id.tv_forgot_password)
        type(auth, R.id.input_email, "comprador@shopy.test")
        tap(auth, R.id.bt_send)
        waitFor("the e-mail-sent screen") { authDestination(auth) == R.id.emailSentFragment }
        tap(auth, R.id.bt_okey)
        // Picks a code that is sure to differ from the mailed one.
        val wrong = if (backend.lastMailTo("comprador@shopy.test").endsWith("1111")) "2222" else "1111"
        listOf(R.id.et_confirmation1, R.id.et_confirmation2, R.id.et_confirmation3, R.id.et_confirmation4)
            .forEachIndexed { i, id -> type(auth, id, wrong[i].toString()) }
        tap(auth, R.id.bt_send)
        waitFor("the error text") { auth.findViewById<android.view.View>(R.id.tv_error_text).visibility == android.view.View.VISIBLE }
        // A refused code keeps the user on the code screen.
        assertEquals(R.id.verificationCodeFragment, authDestination(auth))
    }
}
