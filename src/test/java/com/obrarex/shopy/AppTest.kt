package com.obrarex.shopy

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.obrarex.shopy.backendstub.BackendStub
import com.obrarex.shopy.data.network.api.interceptor.ChangeableBaseUrlInterceptor
import com.obrarex.shopy.ui.view.ShopyActivity
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Starts the app as its host does (ShopyActivity under Robolectric), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private var controller: ActivityController<ShopyActivity>? = null

    fun launch(intent: Intent? = null): ShopyActivity {
        // Points the app's requests at the shared BackendStub before the activity starts, so its
        // first calls already go there.
        KoinContextHandler.get().get<ChangeableBaseUrlInterceptor>().setHost(backend.baseUrl())
        controller = Robolectric.buildActivity(ShopyActivity::class.java, intent).setup()
        idle()
        return controller!!.get()
    }

    /** Runs the main looper for the given time, letting background work finish in between. */
    fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        // Each round sleeps 20 ms of real time for background threads, then advances the looper by
        // up to 100 ms. So idle(250) runs 100, 100 and 50, and idle(0) still runs one round.
        do {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(minOf(left, 100)))
            left -= 100
        } while (left > 0)
        looper.idle()
    }

    /**
     * Runs the main looper until the check passes, for at most [rounds] rounds (each idles 100 ms of looper
     * time), and tells whether it passed in the end. The wait helpers of the test bases go through it.
     */
    fun passes(rounds: Int, check: () -> Boolean): Boolean {
        // With rounds = 100, the check runs up to 101 times over 10 s of looper time.
        repeat(rounds) { if (check()) return true; idle(100) }
        return check()
    }

    fun destination(activity: ShopyActivity): Int? =
        activity.findNavController(R.id.main_nav_host_fragment).currentDestination?.id

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun currentFragment(activity: ShopyActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment

    @After
    fun closeApp() {
        controller?.pause()?.stop()?.destroy()
        // Koin is stopped so that the next test's app can start it again.
        stopKoin()
    }

    companion object {
        /**
         * One server for the whole test process, started on first use.
         */
        val backend: BackendStub by lazy { BackendStub.start() }
    }
}
