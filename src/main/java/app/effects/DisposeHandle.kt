package app.effects

import android.content.ClipboardManager
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.garlero.gallerycompose.GalleryVM
import kotlinx.coroutines.launch

/**
 * The disposal of an effect that registered [registered] with [target]; [kind] says how to undo it:
 * 2 removes a clipboard listener, 8 saves the gallery grid's scroll position in the gallery's view
 * model, 9 removes a lifecycle observer.
 */
class DisposeHandle(val target: Any?, val kind: Int, val registered: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            2 -> (target as ClipboardManager).removePrimaryClipChangedListener(
                registered as ClipboardManager.OnPrimaryClipChangedListener
            )
            8 -> {
                val vm = target as GalleryVM
                val state = registered as LazyGridState
                val index = state.firstVisibleItemIndex
                vm.viewModelScope.launch { vm.saveLastScroll(index) }
            }
            else -> (target as LifecycleOwner).lifecycle.removeObserver(registered as LifecycleObserver)
        }
    }
}
