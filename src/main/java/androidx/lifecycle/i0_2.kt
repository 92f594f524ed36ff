package androidx.lifecycle

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/** Lifecycle top-level functions that R8 kept as statics of one class. */
object i0_2 {

    /** The view model store owner of [view]'s tree (findViewTreeViewModelStoreOwner). */
    @JvmStatic
    fun i(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** The coroutine scope of [viewModel], cancelled when it is cleared (viewModelScope). */
    @JvmStatic
    fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** The coroutine scope of [owner]'s lifecycle (lifecycleScope). */
    @JvmStatic
    fun j(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** The SavedStateHandle of the view model being created with [extras] (createSavedStateHandle). */
    @JvmStatic
    fun e(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
