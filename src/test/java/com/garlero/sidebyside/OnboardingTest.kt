/*
 * Checks where the first launch lands after the three onboarding pages, depending on the
 * show_buynow_after_onboarding remote flag. Each test writes the flag into the remote config
 * client before launching MainActivity. It then reads the visible texts after the splash and three
 * Continue taps.
 */
package com.garlero.sidebyside

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first launch pages through onboarding; its exit depends on the remote flag and on premium. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each call launches its own MainActivity, and use closes it once the texts are read, so the
     * flag must already be set before this is called.
     */
    private fun textsAfterOnboarding(): List<String> {
        ActivityScenario.launch(MainActivity::class.java).use {
            val user = User(compose)
            user.pastSplash()
            repeat(3) { user.tap("Continue") }
            return user.visibleTexts()
        }
    }

    /** Activates the remote flag, as a fetch from the config server would. */
    private fun showBuyNowAfterOnboarding(on: Boolean) {
        val app = ApplicationProvider.getApplicationContext<SideBySideApp>()
        // The flag goes in as the string "true" or "false", from on.toString(), not as a JSON
        // boolean.
        val configs = JSONObject().put("show_buynow_after_onboarding", on.toString())
        app.appModules.remoteConfigImplProvider.get().client.activated.d(a9.d_2(configs, System.currentTimeMillis()))
    }

    @Test
    fun withTheFlagOffTheLastPageEndsOnProjects() {
        showBuyNowAfterOnboarding(false)
        // With the flag off, the third Continue leads straight to the projects list.
        assertTrue(textsAfterOnboarding().contains("My projects"))
    }

    @Test
    fun withTheFlagOnAFreeUserSeesThePaywallFirst() {
        showBuyNowAfterOnboarding(true)
        val texts = textsAfterOnboarding()
        // With the flag on and no premium, the discount offer shows in place of the projects list.
        assertTrue(texts.contains("Activate discount"))
        assertFalse(texts.contains("My projects"))
    }
}
