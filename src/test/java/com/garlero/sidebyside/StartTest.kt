/*
 * Verifies where the splash routes. Each test launches MainActivity, advances the compose clock
 * past the splash and reads the navigation controller's current destination. The first launch must
 * also store TUTORIAL_SHOWN_KEY, and a launch with that flag already set goes to projects.
 */
package com.garlero.sidebyside

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: the splash routes to onboarding on the first launch and to projects later. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun destinationAfterSplash(): Int {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            User(compose).settle()
            // Settling before and after advancing 3000 ms lets the splash start, then lets its
            // navigation finish before the destination is read.
            compose.mainClock.advanceTimeBy(3_000)
            User(compose).settle()
            var id = 0
            scenario.onActivity { activity ->
                val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
                id = host.navController.currentDestination!!.id
            }
            return id
        }
    }

    @Test
    fun firstLaunchStoresTheFlagAndShowsOnboarding() {
        assertEquals(R.id.onboardingFragment, destinationAfterSplash())
        // The first launch stores the flag itself, so the next launch skips onboarding.
        assertTrue(AppUtils.getBooleanPref(ApplicationProvider.getApplicationContext<Context>(), "TUTORIAL_SHOWN_KEY"))
    }

    @Test
    fun laterLaunchShowsProjects() {
        AppUtils.setBooleanPref(ApplicationProvider.getApplicationContext<Context>(), "TUTORIAL_SHOWN_KEY")
        assertEquals(R.id.projectsFragment, destinationAfterSplash())
    }
}
