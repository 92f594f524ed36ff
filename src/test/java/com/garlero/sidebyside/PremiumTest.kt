/*
 * Drives the premium flows on the projects screen and in the editor, asserting on visible texts,
 * on the window's FLAG_SECURE bit and on the intents the app starts. Most tests enter through
 * onProjects, which marks onboarding as seen so the splash routes to projects. Premium is only
 * granted through setPremiumAccessForTest. The tests check that purchase, restore and the discount
 * offer leave hasPremiumAccess false, and unpaid switches premium off after each test.
 */
package com.garlero.sidebyside

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.WindowManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util.AppUtils
import com.caltalia.sdk.Caltalia
import com.garlero.sidebyside.Phone.awaitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Premium: the paywall's purchase and restore stay unpaid with the billing stand-in, the discount
 * offer counts down, and rate us and the side menu's links open their pages.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    @After
    fun unpaid() {
        // Runs after every test, pass or fail, so that a test that granted premium (as the paywall
        // test does) does not start the next one as premium; ExportTest's reset also runs here.
        Caltalia.setPremiumAccessForTest(false)
        ExportTest().reset()
    }

    /**
     * The tutorial flag is stored before the launch so the splash routes to projects rather than
     * onboarding; body runs while the activity is still open.
     */
    private fun onProjects(body: (ActivityScenario<MainActivity>, User) -> Unit) {
        AppUtils.setBooleanPref(app, "TUTORIAL_SHOWN_KEY")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val user = User(compose)
            user.pastSplash()
            body(scenario, user)
        }
    }

    /** The title bar's buttons show no text: the menu button sits at the start, the paywall's at the end. */
    private fun tapTitleBarButton(user: User, atEnd: Boolean) {
        // The unmerged tree keeps icon-only buttons, which have no text to tap by, as separate
        // nodes with their own bounds.
        val nodes = compose.onAllNodes(hasClickAction(), useUnmergedTree = true)
        val index = nodes.fetchSemanticsNodes().indexOfFirst {
            // A click target counts as a title bar button when its top is above 48; left beyond
            // 200 picks the end button, and left >= 0 drops nodes placed off-screen. For example,
            // a node at left 20, top 8 matches with atEnd false, and one at left 320, top 8
            // matches with atEnd true.
            it.boundsInRoot.top < 48f && (it.boundsInRoot.left > 200f) == atEnd && it.boundsInRoot.left >= 0f
        }
        nodes[index].performClick()
        user.settle()
    }

    private fun secure(scenario: ActivityScenario<MainActivity>): Boolean {
        var flags = 0
        scenario.onActivity { flags = it.window.attributes.flags }
        // True while the window carries FLAG_SECURE; the tests expect it set for a free user and
        // cleared once premium is granted.
        return flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    }

    @Test
    fun buyingFromThePaywallStaysUnpaidUntilTheStoreSaysPaid() = onProjects { scenario, user ->
        tapTitleBarButton(user, atEnd = true)
        // The trial and the weekly price sit in one text with more words around them, so each
        // visible text is checked with contains.
        assertTrue(user.visibleTexts().any { it.contains("3 days free $4.99 / week") })
        user.tap("Continue")
        assertTrue(user.visibleTexts().contains("Get Premium"))
        // Continue opens the purchase flow (Get Premium shows) but grants nothing by itself.
        assertFalse(Caltalia.hasPremiumAccess())
        assertTrue(secure(scenario))
        // Premium comes only from the switch set here; after a settle the window must drop
        // FLAG_SECURE.
        Caltalia.setPremiumAccessForTest(true)
        user.settle()
        assertFalse(secure(scenario))
    }

    @Test
    fun restoringWithNothingBoughtKeepsTheUserFree() = onProjects { scenario, user ->
        val restorer = app.appModules.purchaseRestorerProvider.get()
        // With nothing bought, restoring leaves the premium state false and the window still
        // secure.
        restorer.restorePurchases()
        user.settle()
        assertFalse(restorer.premiumState.g.value)
        assertTrue(secure(scenario))
    }

    @Test
    fun theDiscountOfferCountsDownAndItsPurchaseStaysUnpaid() {
        // Turns the flag on before the launch so the offer follows the three onboarding pages, as
        // in OnboardingTest.
        val configs = JSONObject().put("show_buynow_after_onboarding", "true")
        app.appModules.remoteConfigImplProvider.get().client.activated.d(a9.d_2(configs, System.currentTimeMillis()))
        ActivityScenario.launch(MainActivity::class.java).use {
            val user = User(compose)
            user.pastSplash()
            repeat(3) { user.tap("Continue") }
            val offer = user.visibleTexts()
            // The countdown starts at 00:59:59; advancing the compose clock by 2000 ms must show
            // 00:59:57, one second per second.
            assertTrue(offer.contains("00:59:59"))
            assertTrue(offer.containsAll(listOf("-50%", "\$14.99", "0.04 / day")))
            compose.mainClock.advanceTimeBy(2_000)
            user.settle()
            assertTrue(user.visibleTexts().contains("00:59:57"))
            // Activating the discount opens the special offer screen, and the user still has no
            // premium.
            user.tap("Activate discount")
            assertTrue(user.visibleTexts().contains("Special offer"))
            assertFalse(Caltalia.hasPremiumAccess())
        }
    }

    @Test
    fun theSideMenuOpensEachPageAndTheSupportMail() = onProjects { _, user ->
        tapTitleBarButton(user, atEnd = false)
        // Each side menu entry is paired with the exact page its ACTION_VIEW intent must carry.
        val pages = mapOf(
            "Rate the app" to "https://play.google.com/store/apps/details?id=com.garlero.sidebyside",
            "Manage subscription" to "https://play.google.com/store/account/subscriptions?package=com.garlero.sidebyside",
            "Subscription help" to "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid",
            "More apps" to "https://play.google.com/store/apps/dev?id=DEVELOPER_ID",
            "Help center" to "https://app-maker.example/help",
            "Terms of Use" to "https://www.termsfeed.com/live/TERMS_ID",
            "Privacy Policy" to "https://www.termsfeed.com/live/PRIVACY_POLICY_ID",
        )
        // nextStartedActivity removes the intent it returns from the queue, so each tap is checked
        // against the intent that tap started.
        for ((entry, url) in pages) {
            user.tap(entry)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(url, started.dataString)
        }
        user.tap("Contact support")
        // The started intent wraps the mail intent under EXTRA_INTENT.
        val mail = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The data and action are compared as one pair: the data must be exactly "mailto:" and the
        // action ACTION_SENDTO.
        assertEquals("mailto:" to Intent.ACTION_SENDTO, mail.dataString to mail.action)
        // The mail body must include "userId " followed by the push SDK's user id.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("userId " + com.onesignal.OneSignal.User.onesignalId))
    }

    @Test
    fun theFreeSaveIsUsedOnceAndAsksForAReviewThenSavingAsksForPremium() = Phone.inEditor(compose) { _, user ->
        ExportTest().effectsOnMain()
        user.tap("export")
        user.awaitUntil { user.visibleTexts().contains("Save to gallery") }
        // The media store provider and an output stream for image 1 are registered just before
        // saving, so the free save has somewhere to insert and write.
        Robolectric.setupContentProvider(ExportTest.Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), java.io.ByteArrayOutputStream())
        user.tap("Save to gallery")
        // The first save is the free one, and exactly one image reaches the gallery.
        user.awaitUntil { ExportTest.Gallery.saved.size == 1 }
        user.settle()
        // The save asks for Play's review, which this phone (no Play Store) refuses: not marked rated.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview (com.garlero.sidebyside)") })
        assertFalse(AppUtils.getBooleanPref(app, "Rated"))
        // A second save is refused: the discount offer shows, and the gallery still holds one
        // image.
        user.tap("Save to gallery")
        assertTrue(user.visibleTexts().contains("Activate discount"))
        assertEquals(1, ExportTest.Gallery.saved.size)
    }

    @Test
    fun rateUsGoesToTheStoreAppWhenItIsInstalled() {
        // Robolectric resolves no activity for this market intent unless told to; the test
        // registers the store's activity so that Rate the app can start it.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlero.sidebyside"))
        val store = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                name = "com.android.vending.AssetBrowserActivity"
                packageName = "com.android.vending"
                applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(market, store)
        onProjects { _, user ->
            user.tap("Rate the app")
            val started = shadowOf(app).nextStartedActivity
            assertEquals("market://details?id=com.garlero.sidebyside", started.dataString)
            assertEquals("com.android.vending", started.component?.packageName)
        }
    }
}
