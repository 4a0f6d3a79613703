package com.obrarex.shopy.giveaways

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obrarex.shopy.R
import com.obrarex.shopy.auth.AuthFlowTest
import com.obrarex.shopy.data.PreferencesUtils
import com.obrarex.shopy.data.db.UserDao
import com.obrarex.shopy.data.network.api.model.body.Giveaway
import com.obrarex.shopy.data.network.api.model.response.success.ShareBody
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.data.repository.AuthenticationRepository
import com.obrarex.shopy.data.repository.GiveawaysRepository
import com.obrarex.shopy.data.repository.ProductRepository
import com.obrarex.shopy.ui.view.giveaways.GiveawaysActivity
import com.obrarex.shopy.ui.view.giveaways.WaitingParticipatingBottomSheet
import com.obrarex.shopy.ui.view.giveaways.WaitingWoParticipatingBottomSheet
import com.obrarex.shopy.ui.view.giveaways.WinnerBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs J107-J112: the stand-in's giveaways: the list, a giveaway's sheet, taking part by sharing, the state sheets. */
class GiveawaysTest : AuthFlowTest() {

    private val sneakers = "Tenis Volcán Arenal"

    /** A signed-in user with an address (the home feed asks for one before giveaways), stored as the app stores it. */
    private fun signedIn(email: String? = null): UserResponse {
        val user = if (email == null) newUser("Participante Sorteo").also { addAddress() } else logIn(email)
        call { get<AuthenticationRepository>().getUser() }
        get<UserDao>().getUser().awaitValue { it?.userID == user.id }
        return user
    }

    private fun giveaway(id: String) = call { get<GiveawaysRepository>().allGiveaways() }.data!!.data
        .run { listGiveaways + lastWeeksCompleted }.first { it.id == id }

    /** The sheet shown under that tag, once it is up. */
    private fun sheet(activity: FragmentActivity, tag: String): View {
        waitFor("the $tag") { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** The giveaways screen, opened from the profile as the profile starts it. */
    private fun giveawaysFromProfile(user: UserResponse): GiveawaysActivity {
        val home = home()
        tab(home, R.id.profileFragment)
        tap(home, R.id.tv_giveaways)
        val started = shadowOf(home).nextStartedActivity
        assertEquals(GiveawaysActivity::class.java.name, started.component?.className)
        assertEquals(user.id, started.getStringExtra("userId"))
        return Robolectric.buildActivity(GiveawaysActivity::class.java, started).setup().get().also { idle(300) }
    }

    private fun rows(activity: GiveawaysActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_giveaways_list)
        waitFor("the giveaways") { (list.adapter?.itemCount ?: 0) > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Taps "participate" on the in-progress giveaway, then in its sheet, then in the instructions: the share chooser it opens. */
    private fun shareStep(activity: GiveawaysActivity): Intent {
        rows(activity).first { sneakers in texts(it) }.findViewById<View>(R.id.btn_participate).performClick()
        idle(300)
        val detail = sheet(activity, "InProgressBottomSheet")
        assertTrue(sneakers in texts(detail))
        detail.findViewById<View>(R.id.btn_participate).performClick()
        idle(300)
        sheet(activity, "InstructionsBottomSheet").findViewById<View>(R.id.btn_want_to_participate).performClick()
        waitFor("the share chooser") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    /** Error path: a join the stand-in refuses (already taking part) shows no success sheet and counts once. */
    @Test
    fun joiningTwiceIsRefused() {
        val user = signedIn()
        val activity = giveawaysFromProfile(user)
        val chooser = shareStep(activity)
        call { get<GiveawaysRepository>().joinGiveaway("8001") }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        idle(1000)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ParticipatingSuccessBottomSheet"))
        assertEquals(1, giveaway("8001").members.count { it == user.id })
    }

    private fun show(activity: FragmentActivity, sheet: DialogFragment, giveaway: Giveaway, tag: String): View {
        sheet.arguments = Bundle().apply { putSerializable("winner", giveaway) }
        sheet.show(activity.supportFragmentManager, tag)
        return sheet(activity, tag)
    }

    /** J112 and the waiting sheets: the winner of a completed giveaway; a giveaway awaiting its draw, with or without me. */
    @Test
    fun winnerAndWaitingSheets() {
        val activity = giveawaysFromProfile(signedIn())
        var seeMore = 0
        val winner = show(activity, WinnerBottomSheet { seeMore++ }, giveaway("8002"), "winner")
        assertTrue(texts(winner).containsAll(listOf("Ana Quesada Brenes", "Café Tarrazú Tueste Medio 500 g")))
        winner.findViewById<View>(R.id.btn_see_more_giveaways).performClick()
        idle(300)
        assertEquals(1, seeMore)

        val waiting = giveaway("8001").copy(status = "waiting")
        assertTrue(sneakers in texts(show(activity, WaitingParticipatingBottomSheet { }, waiting, "waitingIn")))
        val notIn = show(activity, WaitingWoParticipatingBottomSheet { seeMore++ }, waiting, "waitingOut")
        assertTrue(sneakers in texts(notIn))
        notIn.findViewById<View>(R.id.btn_participate).performClick()
        idle(300)
        assertEquals(2, seeMore)
    }
}
