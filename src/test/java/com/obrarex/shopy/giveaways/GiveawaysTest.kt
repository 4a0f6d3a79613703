package com.obrarex.shopy.giveaways

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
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
import com.obrarex.shopy.ui.view.ShopyActivity
import com.obrarex.shopy.ui.view.giveaways.GiveawaysActivity
import com.obrarex.shopy.ui.view.giveaways.GiveawaysAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The stand-in's giveaways: the list, a giveaway's sheet, taking part by sharing, the state sheets. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GiveawaysTest : AuthFlowTest() {

    private val sneakers = "Tenis Volcán Arenal"

    /** A signed-in user with an address (the home feed asks for one before giveaways), stored as the app stores it. */
    private fun signedIn(email: String? = null): UserResponse {
        // Only a new user gets an address here; a user who logs in by e-mail keeps whatever
        // addresses it already has.
        val user = if (email == null) newUser("Participante Sorteo").also { addAddress() } else logIn(email)
        call { get<AuthenticationRepository>().getUser() }
        get<UserDao>().getUser().awaitValue { it?.userID == user.id }
        return user
    }

    /**
     * Searches the current giveaways and last week's completed ones; first throws if the id is in
     * neither.
     */
    private fun giveaway(id: String) = call { get<GiveawaysRepository>().allGiveaways() }.data!!.data
        .run { listGiveaways + lastWeeksCompleted }.first { it.id == id }

    /** The sheet shown under that tag, once it is up. */
    private fun sheet(activity: FragmentActivity, tag: String): View {
        // The fragment is added before its dialog shows, so the wait is on the dialog being shown.
        waitFor("the $tag") { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        // A sheet's views live in its own dialog window, not in the activity's view tree.
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** The giveaways screen, opened from the profile as the profile starts it. */
    private fun giveawaysFromProfile(user: UserResponse) = giveawaysController(user).get()

    /** The same, with its controller (to save its state or recreate it). */
    private fun giveawaysController(user: UserResponse): ActivityController<GiveawaysActivity> {
        val home = home()
        tab(home, R.id.profileFragment)
        tap(home, R.id.tv_giveaways)
        // nextStartedActivity consumes the recorded start, so only the profile's start is read
        // here.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(GiveawaysActivity::class.java.name, started.component?.className)
        // The screen is handed the signed-in user's id as the "userId" extra.
        assertEquals(user.id, started.getStringExtra("userId"))
        // Built from the very intent the profile started, so it receives the same extras.
        return Robolectric.buildActivity(GiveawaysActivity::class.java, started).setup().also { idle(300) }
    }

    /** The rows of the list, each scrolled into view in turn (a row is read before the next one is scrolled to). */
    private fun rows(activity: GiveawaysActivity): Sequence<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_giveaways_list)
        waitFor("the giveaways") { (list.adapter?.itemCount ?: 0) > 0 }
        // The sequence is lazy: each row is scrolled to only when consumed, so first stops
        // scrolling at the match. The !! throws if the row is not bound after one idle.
        return (0 until list.adapter!!.itemCount).asSequence().map { list.scrollToPosition(it); idle(); list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Taps "participate" on the in-progress giveaway, then in its sheet, then in the instructions: the share chooser it opens. */
    private fun shareStep(activity: GiveawaysActivity): Intent {
        rows(activity).first { sneakers in texts(it) }.findViewById<View>(R.id.btn_participate).performClick()
        idle(300)
        val detail = sheet(activity, "InProgressBottomSheet")
        assertTrue(sneakers in texts(detail))
        detail.findViewById<View>(R.id.btn_participate).performClick()
        idle(300)
        // The third participate tap, in the instructions sheet, is what opens the share chooser.
        sheet(activity, "InstructionsBottomSheet").findViewById<View>(R.id.btn_want_to_participate).performClick()
        var chooser: Intent? = null
        waitFor("the share chooser") {
            // Drains the recorded starts-for-result until a chooser; any other starts are dropped.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER }
                ?.let { chooser = it.intent }
            chooser != null
        }
        return chooser!!
    }

    /** From the profile, the list shows the stand-in's giveaways by state: one to take part in, one with its winner. */
    @Test
    fun theListShowsTheGiveawaysByState() {
        val activity = giveawaysFromProfile(signedIn())
        // rows builds a new sequence on each call, so the list is walked again from the top.
        assertTrue(activity.getString(R.string.layout_participa_y_gana) in texts(rows(activity).first { sneakers in texts(it) }))
        assertTrue(rows(activity).any { "Café Tarrazú Tueste Medio 500 g" in texts(it) && "Ana Quesada Brenes" in texts(it) })
    }

    /** The HOME_GIVEAWAY notification opens the giveaways screen. */
    @Test
    fun theGiveawayNotificationOpensTheList() {
        signedIn()
        // With onboarding and permissions marked seen, the launch goes straight to handling the
        // notification extras.
        PreferencesUtils(RuntimeEnvironment.getApplication()).run { saveOnBoardingSeen(true); savePermissionsSeen(true) }
        val activity = launch(Intent().putExtra("typeNotification", "HOME_GIVEAWAY").putExtra("idResult", "8001"))
        idle(1000)
        assertEquals(GiveawaysActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    /** The giveaway's sheet, the steps, the share link, then joined at the stand-in and the success sheet. */
    @Test
    fun takePartBySharing() {
        val user = signedIn()
        val activity = giveawaysFromProfile(user)
        val chooser = shareStep(activity)
        assertEquals(chooser.toString(), Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is in the intent wrapped inside the chooser, not in the chooser itself.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains(sneakers) && text.contains("/compartir?giveawayId=8001"))

        // Delivering RESULT_OK as if the share finished is what makes the screen join the
        // giveaway.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        val success = sheet(activity, "ParticipatingSuccessBottomSheet")
        assertTrue(activity.getString(R.string.layout_ya_estas_participando) in texts(success))
        assertTrue(user.id in giveaway("8001").members)

        success.findViewById<View>(R.id.btn_close).performClick()
        waitFor("the list shows the participation") {
            rows(activity).first { sneakers in texts(it) }.let { activity.getString(R.string.layout_ya_estas_participando2) in texts(it) }
        }
    }

    /** Error path: a join the stand-in refuses (already taking part) shows no success sheet and counts once. */
    @Test
    fun joiningTwiceIsRefused() {
        val user = signedIn()
        val activity = giveawaysFromProfile(user)
        val chooser = shareStep(activity)
        // Joins directly first, so the screen's own join after the share result is a second
        // attempt.
        call { get<GiveawaysRepository>().joinGiveaway("8001") }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        idle(1000)
        assertNull(activity.supportFragmentManager.findFragmentByTag("ParticipatingSuccessBottomSheet"))
        // The refused second join must not add the user's id again.
        assertEquals(1, giveaway("8001").members.count { it == user.id })
    }

    /** While the share chooser is up, the screen's saved state (the giveaway with its members) can be parcelled and read back. */
    @Test
    fun theStateSavedDuringTheShareParcels() {
        val controller = giveawaysController(signedIn())
        shareStep(controller.get())
        val state = Bundle().also { controller.saveInstanceState(it) }
        // Writing to a Parcel and reading back forces real serialization. A Bundle read directly
        // could still hold the live objects.
        val parcel = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        // The test's class loader resolves Giveaway when the bundle is unparcelled.
        val saved = parcel.readBundle(javaClass.classLoader)!!.getSerializable("currentGiveaway") as Giveaway
        parcel.recycle()
        assertEquals(giveaway("8001").detailedMembers, saved.detailedMembers)
    }

    /** The giveaway's sheet, open when the screen is recreated (rotation), is rebuilt with its giveaway. */
    @Test
    fun theGiveawaySheetIsRebuiltOnRotation() {
        val controller = giveawaysController(signedIn())
        rows(controller.get()).first { sneakers in texts(it) }.findViewById<View>(R.id.btn_participate).performClick()
        sheet(controller.get(), "InProgressBottomSheet")
        // recreate replaces the activity, so controller.get() is called again afterwards for the
        // new instance.
        controller.recreate()
        idle(300)
        assertTrue(sneakers in texts(sheet(controller.get(), "InProgressBottomSheet")))
    }

    /** The giveaway link that the share step makes opens the app on that giveaway's sheet. */
    @Test
    fun aSharedLinkOpensTheGiveawaySheet() {
        signedIn()
        // The link is made through the same share-link call the share step uses, with the giveaway
        // id as its query.
        val link = call { get<ProductRepository>().generateShareLink(ShareBody("?giveawayId=8001", sneakers, sneakers, "")) }.data!!.shortLink
        PreferencesUtils(RuntimeEnvironment.getApplication()).run { saveOnBoardingSeen(true); savePermissionsSeen(true) }
        // The giveaway link is encoded into the link parameter so its own query is not read as
        // part of the outer URL.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shopy.page.link/?link=" + Uri.encode(link))))
        idle(2500)
        assertTrue(sneakers in texts(sheet(activity, "InProgressBottomSheet")))
    }

    /**
     * From the home, the sheet for my giveaway state: to take part or already in; once its time to join
     * ended, awaiting its draw (without and with me); once drawn, its winner. Named to run last: it ends the seed's giveaway.
     */
    @Test
    fun whatTheHomeShowsForMyGiveawayState() {
        lateinit var activity: ShopyActivity
        /** Opens the home anew and taps its giveaway icon: the sheet under [tag]. */
        fun homeSheet(tag: String): View { activity = home(); tap(activity, R.id.iv_giveaway); return sheet(activity, tag) }
        signedIn("ana@shopy.test")
        // The home asks for an address before giveaways, and a logged-in user gets none from
        // signedIn.
        addAddress()
        assertTrue(sneakers in texts(homeSheet("InProgressParticipatingBottomSheet")))
        // A fresh user is not a member, so the sheet for not yet taking part shows.
        signedIn()
        assertTrue(sneakers in texts(homeSheet("InProgressBottomSheet")))
        // Ending the giveaway's joining period changes the shared seed for every later test. Under
        // NAME_ASCENDING this test's name sorts after every other one here.
        backend.endGiveaway("8001")
        assertTrue(sneakers in texts(homeSheet("WaitingWoParticipatingBottomSheet")))
        signedIn("ana@shopy.test")
        assertTrue(sneakers in texts(homeSheet("WaitingParticipatingBottomSheet")))

        // The winner's name is read from the repository after the draw, not fixed in the test.
        backend.drawGiveaway("8001")
        val winner = homeSheet("WinnerBottomSheet")
        assertTrue(texts(winner).containsAll(listOf(giveaway("8001").winnerName!!, sneakers)))
        winner.findViewById<View>(R.id.btn_see_more_giveaways).performClick()
        idle(300)
        // Drains the starts recorded on the last home until one opens the giveaways screen.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == GiveawaysActivity::class.java.name })
    }

    /** The list's row kinds: in progress (in or not), completed, created, waiting (in or not). */
    @Test
    fun rowKindsByStateAndMembership() {
        val base = giveaway("8001")
        val kinds = listOf("progress" to "3", "progress" to "x", "completed" to "x", "created" to "x", "waiting" to "3", "waiting" to "x")
            .map { (status, member) -> base.copy(status = status, members = listOf(member)) }
        val adapter = GiveawaysAdapter(kinds, "3") { }
        // Holders are only created, never attached; the FrameLayout serves only as the parent to
        // inflate into.
        val rows = kinds.indices.map { adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(it))::class.simpleName }
        assertEquals(listOf("ParticipatingViewHolder", "InProgressViewHolder", "WinnerViewHolder", "CreatedViewHolder", "ClosedParticipatingViewHolder", "ClosedViewHolder"), rows)
    }

    /** A row recycled from a participant shown by letter (no photo) to one with a photo shows the photo, not the old letter. */
    @Test
    fun aRecycledRowShowsItsOwnParticipants() {
        val base = giveaway("8001")
        // false sorts before true, so members without a photo come first and those with one last.
        val giveaways = base.detailedMembers.sortedBy { it.imageUserId != null }.map { base.copy(status = "waiting", members = listOf("x"), detailedMembers = listOf(it)) }
        val adapter = GiveawaysAdapter(listOf(giveaways.first(), giveaways.last()), "3") { }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Binding the same holder to a second position simulates recycling.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.iv_participant_one).visibility)
        // The letter left by the first bind must be cleared once a photo is shown.
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.iv_participant_one_letter).text.toString())
    }
}
