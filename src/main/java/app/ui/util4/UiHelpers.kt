package app.ui.util4

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object UiHelpers {
    /**
     * The factory that builds view models for owner: the owner's default factory (the app's
     * graph for its screens), else the plain new-instance factory.
     */
    @JvmStatic
    fun createViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
}
