@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** hilt-navigation-compose's factory lookup, lowered. */
object HiltViewModels {
    /** The Hilt view model factory for [owner] (createHiltViewModelFactory; null: the owner's default). */
    @JvmStatic
    fun createFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        val c: @Composable () -> ViewModelProvider.Factory? = { androidx.hilt.navigation.compose.createHiltViewModelFactory(owner) }
        @Suppress("UNCHECKED_CAST")
        return (c as (Composer, Int) -> ViewModelProvider.Factory?).invoke(composer, 0)
    }
}
