/*
 * Checks where a cold start of the app lands by reading the current destination of the start graph
 * after a launch. With nothing saved, the splash gives way to the onboarding, which stores its
 * seen flag. With that flag stored beforehand, the start leads to the home flow or the permissions
 * screen. A link whose host is otro shows the splash right after launch.
 */
package com.obrarex.shopy.start

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.obrarex.shopy.AppTest
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun firstStartGoesThroughTheSplashToTheOnboarding() {
        val activity = launch()
        assertEquals(R.id.splashFragment, destination(activity))
        idle(2500)
        assertEquals(R.id.onBoardingFragment, destination(activity))
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.onboarding_page_1_title)))
        assertTrue(PreferencesUtils(activity).getOnBoardingSeen())
    }

    @Test
    fun aLaterStartLeavesTheSplashForTheHomeFlow() {
        // The flag is saved before launch, so the start already finds the state that the first
        // test's onboarding leaves behind.
        PreferencesUtils(RuntimeEnvironment.getApplication()).saveOnBoardingSeen(true)
        val activity = launch()
        idle(2500)
        assertTrue(destination(activity) in listOf(R.id.homeFlowFragment, R.id.permissionsFragment))
    }

    @Test
    fun aDeepLinkOfAnotherHostGoesToTheSplash() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("shopy://otro?x=1")))
        assertEquals(R.id.splashFragment, destination(activity))
    }
}
