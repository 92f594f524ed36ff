package com.garlero.sidebyside

import android.app.Application
import app.concurrency.g_2
import app.di.AppModules
import app.di.ServiceKey
import com.caltalia.sdk.Caltalia

/**
 * The application named in the manifest. It builds the app's object graph once, and starts the
 * component registry and the billing SDK before any screen asks for them.
 */
class SideBySideApp : Application() {

    lateinit var appModules: AppModules

    override fun onCreate() {
        super.onCreate()
        appModules = AppModules(this)
        g_2.initialize(this)
        Caltalia.start(this, "YOUR_CALTALIA_API_KEY")
        Caltalia.setListener(appModules.purchaseRestorerProvider.get())
    }

    /** The app's component, as the view model factory's entry-point lookup asks the application for it. */
    fun generatedComponent(): Any = ServiceKey(appModules)
}
