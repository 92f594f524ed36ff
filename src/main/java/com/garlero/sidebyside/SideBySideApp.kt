package com.garlero.sidebyside

import android.app.Application
import app.concurrency.g_2
import app.di.AppModules
import app.di.ServiceKey
import app.bridge.MultiDelegate
import app.permission.NotificationClickListener
import app.ui.compose.LambdaDispatcher
import com.appsflyer.AppsFlyerLib
import com.caltalia.sdk.Caltalia
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal

/**
 * The application named in the manifest. It builds the app's object graph once, and starts the
 * component registry, the billing SDK and the push, attribution and analytics SDKs before any
 * screen asks for them.
 */
open class SideBySideApp : Application() {

    lateinit var appModules: AppModules

    override fun onCreate() {
        super.onCreate()
        appModules = AppModules(this)
        g_2.initialize(this)
        Caltalia.start(this, "YOUR_CALTALIA_API_KEY")
        Caltalia.setListener(appModules.purchaseRestorerProvider.get())
        // Push: OneSignal starts and hands tapped notifications to the holder (MainActivity asks for the permission).
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        OneSignal.Notifications.addClickListener(NotificationClickListener(appModules.notificationClickHolderProvider.get()))
        // Attribution (AppsFlyer's conversion data) and the analytics app instance id go to billing;
        // analytics answers no id while its collection is off.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", MultiDelegate(this, 0), this).start(this)
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener { id -> if (id != null) LambdaDispatcher(4).invoke(id) }
    }

    /** The app's component, as the view model factory's entry-point lookup asks the application for it. */
    fun generatedComponent(): Any = ServiceKey(appModules)
}
