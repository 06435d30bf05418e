/*
 * Starts SplashActivity with no stored token, follows the screen it opens, and checks that the
 * landing screen's three entry views are visible.
 */
package com.belriria.classroom.start

import android.view.View
import com.belriria.classroom.R
import com.belriria.classroom.splash.HomeActivity
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.support.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * No application is set in Config, so Robolectric creates the manifest's application for this
 * test.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /** The app's start with an empty database: SplashActivity finds no token and opens the landing screen. */
    @Test
    fun splashWithoutStoredTokenOpensTheLandingScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // nextOpened idles the main looper in 600 ms steps for up to ten seconds; null means the
        // splash started no screen.
        val next = nextOpened(splash)
        assertNotNull("the splash opened no screen", next)
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)

        // Launched with the splash's own intent, so HomeActivity receives whatever extras the
        // splash put in it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        for (id in intArrayOf(R.id.continueWithKretaButton, R.id.contactToRequestButton, R.id.alreadyHaveAccount)) {
            val view = home.findViewById<View>(id)
            // isShown is true only when the view and all its ancestors are visible, so a view
            // inside a hidden layout fails here.
            assertTrue("landing view ${home.resources.getResourceEntryName(id)} is not shown", view != null && view.isShown)
        }
    }
}
