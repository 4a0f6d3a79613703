package com.obrarex.shopy.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.auth.AuthFlowTest
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.data.network.api.model.body.SignUpBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.giveaways.GiveawaysActivity
import com.obrarex.shopy.ui.view.welcome.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profile, edit profile and photo, change password, legal texts, log out, wallet, hidden API settings. */
class ProfileTest : AuthFlowTest() {

    /** Signed in as the app leaves it after a sign-in: API key saved, the user read from the stand-in and stored. */
    private fun signedIn(user: UserResponse): UserResponse {
        // The call must succeed and the stored user must be this one before any screen reads it.
        assertEquals(Status.SUCCESS, call { get<AuthenticationRepository>().getUser() }.status)
        get<UserDao>().getUser().awaitValue { it?.userID == user.id }
        return user
    }

    private fun profile(): ShopyActivity = home().also { tab(it, R.id.profileFragment) }

    private fun me() = call { get<AuthenticationRepository>().getUser() }.data!!

    /**
     * Throws when the latest dialog isn't an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The profile shows the user; the legal dialog opens the terms in a web dialog. */
    @Test
    fun profileShowsTheUserAndTheLegalTexts() {
        signedIn(logIn("comprador@shopy.test"))
        val activity = profile()
        waitFor("the greeting") { "Carolina" in texts(activity.window.decorView) }
        tap(activity, R.id.tv_legal)
        // The first entry opens the terms in a web dialog.
        latestDialog().listView.performItemClick(null, 0, 0)
        idle()
        val web = latestDialog()
        assertTrue(activity.getString(R.string.text_title_terminos) in texts(web.window!!.decorView))
    }

    /** Edit the name (seen at the stand-in and on the profile) and change the photo from the gallery. */
    @Test
    fun editTheNameAndThePhoto() {
        // A fresh user, so renaming and the new photo touch no account other tests use.
        signedIn(newUser("Laura"))
        val activity = profile()
        tap(activity, R.id.tv_edit_profile)
        assertEquals(R.id.editProfileFragment, homeDestination(activity))
        waitFor("the form is filled") { activity.findViewById<TextView>(R.id.et_name).text.toString() == "Laura" }
        type(activity, R.id.et_name, "Mariana")
        tap(activity, R.id.bt_save)
        waitFor("the saved message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.text_profile_updated) }
        assertEquals("Mariana", me().name)

        tap(activity, R.id.tv_change_photo)
        // The second entry picks from the gallery through ACTION_GET_CONTENT.
        latestDialog().listView.performItemClick(null, 1, 1)
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val image = File.createTempFile("foto", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The photo counts as changed once the backend returns an uploaded path.
        waitFor("the photo at the stand-in") { me().photo.orEmpty().contains("/uploads/perfil-") }

        // Back to the profile, which then shows the new name.
        activity.onBackPressed()
        idle(300)
        waitFor("the profile shows the new name") { "Mariana" in texts(activity.window.decorView) }
    }

    /** A confirmation that doesn't match is refused with the stand-in's message; a matching one changes the password. */
    @Test
    fun changeThePassword() {
        val user = signedIn(newUser("Clave"))
        val activity = profile()
        tap(activity, R.id.tv_edit_profile)
        tap(activity, R.id.tv_change_password)
        assertEquals(R.id.f_changePassword, homeDestination(activity))
        type(activity, R.id.et_password1, "nueva456")
        type(activity, R.id.et_password2, "otra789")
        tap(activity, R.id.bt_send)
        // The mismatch is refused by the backend, whose message the toast shows.
        waitFor("the mismatch message") { ShadowToast.getTextOfLatestToast() == "Las contraseñas no coinciden" }
        // A refused change stays on the password screen.
        assertEquals(R.id.f_changePassword, homeDestination(activity))
        type(activity, R.id.et_password2, "nueva456")
        tap(activity, R.id.bt_send)
        waitFor("back on the edit screen") { homeDestination(activity) == R.id.editProfileFragment }
        val auth = get<AuthenticationRepository>()
        // Both logins go through the repository, so they check the password at the backend, not on
        // the screen.
        assertEquals(Status.SUCCESS, call { auth.logIn(SignUpBody(user.email, null, "nueva456")) }.status)
        assertEquals(Status.ERROR, call { auth.logIn(SignUpBody(user.email, null, "clave123")) }.status)
    }

    /** Log out clears the session (the app's calls are no longer signed) and the profile asks to sign in again. */
    @Test
    fun logOut() {
        signedIn(logIn("comprador@shopy.test"))
        // Kept to tell when the profile's own refresh has stored the user again.
        val stored = get<PreferencesUtils>().getUser()?.updateAt
        val activity = profile()
        waitFor("the greeting") { "Carolina" in texts(activity.window.decorView) }
        // the profile's own refresh of the user has landed, so it can't store the user again after the logout
        waitFor("the profile refreshed the user") { PreferencesUtils(activity).getUser()?.updateAt != stored }
        tap(activity, R.id.tv_logout)
        waitFor("the profile asks to sign in") {
            shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == AuthActivity::class.java.name
        }
        waitFor("the stored user is cleared") { PreferencesUtils(activity).getUser() == null }
        // The saved API key is cleared along with the user.
        assertEquals("", PreferencesUtils(activity).getSpreeApiKey().orEmpty())
        // 401 shows the app's calls are no longer signed.
        assertEquals(401, call { get<AuthenticationRepository>().getUser() }.error?.statusCode)
    }

    /** The profile's links open my orders, addresses, cards and groups, and the giveaways screen. */
    @Test
    fun profileLinksOpenTheirScreens() {
        signedIn(logIn("comprador@shopy.test"))
        val activity = profile()
        waitFor("the greeting") { "Carolina" in texts(activity.window.decorView) }
        // Each link must return to the profile on back before the next one is tapped.
        for ((link, screen) in listOf(R.id.tv_myOrders to R.id.orderHistoryFragment, R.id.tv_directions to R.id.directionsFragment,
                R.id.tv_myCards to R.id.cardListFragment, R.id.tv_groups to R.id.myGroupsFragment)) {
            tap(activity, link)
            assertEquals(screen, homeDestination(activity))
            activity.onBackPressed()
            idle(300)
            assertEquals(R.id.profileFragment, homeDestination(activity))
        }
        tap(activity, R.id.tv_giveaways)
        assertEquals(GiveawaysActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The profile's "Mis puntos" opens the wallet, which shows the points balance and history from the stand-in. */
    @Test
    fun walletShowsThePoints() {
        signedIn(logIn("comprador@shopy.test"))
        val activity = profile()
        waitFor("the greeting") { "Carolina" in texts(activity.window.decorView) }
        tap(activity, R.id.tv_wallet)
        assertEquals(R.id.walletFragment, homeDestination(activity))
        waitFor("the balance") { activity.findViewById<TextView>(R.id.tv_wallet_total).text.isNotEmpty() }
        // The history list has three entries here.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rv_history).adapter?.itemCount)
        assertTrue(texts(activity.window.decorView).any { it.contains("R1004") })
    }

    /** The hidden settings (deep link shopy://secret) log out and point the app at a custom host. */
    @Test
    fun secretSettingsSetACustomHost() {
        signedIn(logIn("comprador@shopy.test"))
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://secret")))
        idle(500)
        assertEquals(R.id.secretSettingsFragment, destination(activity))
        activity.findViewById<androidx.appcompat.widget.AppCompatSpinner>(R.id.spinner_environment).setSelection(2)
        idle()
        // localhost reaches the same backend under a host string different from the current one.
        val host = backend.baseUrl().replace("127.0.0.1", "localhost")
        type(activity, R.id.et_host, host)
        tap(activity, R.id.bt_save)
        waitFor("the host message") { ShadowToast.getTextOfLatestToast() == "Host actualizado" }
        assertEquals(host, get<ChangeableBaseUrlInterceptor>().hostStr)
        // Saving a host also logs out, clearing the API key.
        assertEquals("", PreferencesUtils(activity).getSpreeApiKey().orEmpty())
        // A login through the new host succeeds, so the app's calls now reach it.
        assertEquals(Status.SUCCESS, call { get<AuthenticationRepository>().logIn(SignUpBody("comprador@shopy.test", null, "clave123")) }.status)
    }
}
