package h2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its R8 name. */
object b_2 {
    /** LocalViewModelStoreOwner.current, lowered (null when none is provided). */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        val c: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        @Suppress("UNCHECKED_CAST")
        return (c as (Composer, Int) -> ViewModelStoreOwner?).invoke(composer, 0)
    }
}
