/*
 * Gets the ViewModel of modelClass from owner's store, creating it with factory and extras when
 * absent, by running Compose's viewModel call on the given composer.
 */
package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/** lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras), lowered. */
object ViewModels {
    @JvmStatic
    fun <T : ViewModel> get(
        modelClass: Class<T>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): T {
        // The key argument is null, so only the class tells models apart.
        val c: @Composable () -> T = { viewModel(modelClass, owner, null, factory, extras) }
        // The composable lambda is called as a function of composer and changed flags, here 0.
        @Suppress("UNCHECKED_CAST")
        return (c as (Composer, Int) -> T).invoke(composer, 0)
    }
}
