package com.garlero.sidebyside

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.BillingObserver
import app.permission.requestNotificationPermission
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launcher activity: it hosts the fragment graph of res/xml/nav_graph.xml, which starts on
 * the splash screen. Its view models come from the app's graph.
 */
class MainActivity : AppCompatActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    val billingViewModelLazy: Lazy<CaltaliaBillingViewModel> = viewModels { defaultViewModelProviderFactory }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as SideBySideApp).appModules.viewModelFactory

    /** The activity's component, as hiltViewModel() on a navigation entry asks for it. */
    private val activityComponent by lazy { app.di.ActivityEntryPoint.create(this, (application as SideBySideApp).appModules) }

    override fun generatedComponent(): Any = activityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screens are drawn behind the system bars and keep clear of them and of the keyboard
        // by their insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_main)
        // Screens stay out of screenshots until BillingObserver sees a premium user.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = BillingObserver(this, null) as suspend CoroutineScope.() -> Unit)
        // The push SDK asks for the notification permission (its own prompt activity) and keeps the answer.
        lifecycleScope.launch { requestNotificationPermission() }
    }
}
