package compose

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModels {
    /** The owner's view model of modelClass, made by factory with extras when it has none yet. */
    @JvmStatic
    fun <VM : ViewModel> viewModel(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras,
        composer: Composer,
    ): VM = ViewModelProvider.create(owner.viewModelStore, factory, extras).get(modelClass)
}
