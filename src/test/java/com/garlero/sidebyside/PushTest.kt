/*
 * Checks what the app wires up at start: the notification permission prompt, a tapped notification
 * routing inside the app, and the attribution and analytics ids handed to billing. startOnProjects
 * runs before each test. It marks onboarding as seen and points the process-wide push SDK at this
 * test's application, while keeping that SDK behind a required consent. The tests drive the SDKs'
 * own activities through Robolectric and poll where the work ends on other threads.
 */
package com.garlero.sidebyside

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.util.AppUtils
import com.appsflyer.AppsFlyerLib
import com.appsflyer.internal.AFb1vSDK
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaAttributionProvider
import com.garlero.sidebyside.Phone.awaitUntil
import com.onesignal.OneSignal
import com.onesignal.core.activities.PermissionsActivity
import com.onesignal.core.internal.application.IApplicationService
import com.onesignal.core.internal.application.impl.ApplicationService
import com.onesignal.notifications.activities.NotificationOpenedActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Push notifications, install attribution and analytics ids, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<SideBySideApp>()

    @Before
    fun startOnProjects() {
        AppUtils.setBooleanPref(app, "TUTORIAL_SHOWN_KEY")
        // The push SDK is one per process and keeps following the first test's application: have it
        // follow this test's application, as it would the one application of a real process. Its
        // requests wait for a privacy consent that no one gives, so it does not reach the network.
        OneSignal.consentRequired = true
        val appService = OneSignal.services.getService(IApplicationService::class.java) as ApplicationService
        // This is an identity check: the service is restarted only when it still holds an earlier
        // test's application.
        if (appService.appContext !== app) appService.start(app)
    }

    @Test
    fun notificationPermissionIsAskedAndTheAnswerKept() {
        // Notifications start disabled, so the launch asks for the permission through the push
        // SDK's prompt activity.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        ActivityScenario.launch(MainActivity::class.java).use {
            User(compose).pastSplash()
            // Builds the prompt activity from the intent the app started, so its request can be
            // read and answered.
            val prompt = Robolectric.buildActivity(PermissionsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val asked = shadowOf(prompt).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
            shadowOf(prompt).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Notifications are enabled before the result is delivered, so the SDK reads the
            // permission back as on.
            notifications.setNotificationsEnabled(true)
            // 0 is PERMISSION_GRANTED, one result for the one requested permission.
            prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
            // Idling the main looper for one second lets the SDK's posted callbacks record the
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(OneSignal.Notifications.permission)
        }
    }

    @Test
    fun tappedNotificationOpensTheRouteItNames() {
        ActivityScenario.launch(MainActivity::class.java).use {
            val user = User(compose)
            user.pastSplash()
            // The route travels in the payload's custom data; buynow/false names the premium
            // screen the tap must open.
            val custom = JSONObject().put("i", "a1b2c3").put("a", JSONObject().put("route", "buynow/false"))
            val payload = JSONObject().put("alert", "Try premium").put("custom", custom.toString())
            val tap = Intent(app, NotificationOpenedActivity::class.java)
                .putExtra("onesignalData", payload.toString())
                .putExtra("androidNotificationId", 7)
            Robolectric.buildActivity(NotificationOpenedActivity::class.java, tap).setup()
            // The SDK reads the tap on its own thread, then hands the notification to the app.
            var texts = user.visibleTexts()
            // Polls up to 50 times, 100 ms apart (about 5 s), settling compose before each read.
            for (i in 1..50) {
                if ("Get Premium" in texts) break
                Thread.sleep(100)
                user.settle()
                texts = user.visibleTexts()
            }
            assertTrue(texts.contains("Get Premium"))
            // The route replaces the projects list with the premium screen.
            assertFalse(texts.contains("My projects"))
        }
    }

    @Test
    fun installAttributionReachesBilling() {
        // The SDK instance's own conversion listener is called directly with an organic result, as
        // if the SDK had heard back.
        val listener = (AppsFlyerLib.getInstance() as AFb1vSDK).values
        val conversion = mapOf<String, Any>("af_status" to "Organic")
        listener.onConversionDataSuccess(conversion)
        val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(app)
        // Billing must hold the same conversion map and the device's attribution UID under the
        // AppsFlyer provider.
        assertTrue(Caltalia.attributions().contains(Triple(CaltaliaAttributionProvider.appsFlyer, conversion, uid)))
    }

    @Test
    fun analyticsIdReachesBilling() {
        // The app asked for it at its start; the measurement answers on its own threads.
        val firebase = { Caltalia.attributions().firstOrNull { it.first == CaltaliaAttributionProvider.firebase } }
        // No activity is launched; the User only serves awaitUntil, which polls for up to 10 s.
        User(compose).awaitUntil { firebase() != null }
        assertEquals(32, firebase()!!.third!!.length)
    }
}
