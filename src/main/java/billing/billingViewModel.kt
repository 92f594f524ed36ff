/*
 * Resolves the CaltaliaBillingViewModel scoped to the enclosing FragmentActivity. It runs a
 * composable body against the caller's Composer and captures the result. The factory comes from
 * the SideBySideApp application's modules.
 */
package billing

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.garlero.apphudbuy.CaltaliaBillingViewModel
import com.garlero.sidebyside.SideBySideApp

/** The activity's billing view model (the same instance for every screen), lowered. */
fun billingViewModel(composer: Composer): CaltaliaBillingViewModel {
    var model: CaltaliaBillingViewModel? = null
    fun Context.findActivity(): FragmentActivity {
        var context = this
        // Unwraps ContextWrapper layers until a FragmentActivity turns up. A chain without one
        // ends in error, which throws IllegalStateException.
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        error("No activity for $this")
    }
    val content: @Composable () -> Unit = {
        val activity = LocalContext.current.findActivity()
        val factory = (activity.applicationContext as SideBySideApp).appModules.viewModelFactory
        model = ViewModelProvider(activity, factory)[CaltaliaBillingViewModel::class.java]
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
    // model is set synchronously inside content, so it is non-null here unless that body threw.
    return model!!
}

