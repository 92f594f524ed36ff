@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package xf

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** R8 holder of composable statics: the theme's color scheme and the Hilt view model factory. */
object a_2 {

    /** MaterialTheme.colors (the material theme's colours), lowered. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun A(composer: Composer): Colors {
        val body: @Composable () -> Colors = { MaterialTheme.colors }
        return (body as (Composer, Int) -> Colors).invoke(composer, 0)
    }

    /** createHiltViewModelFactory(owner), lowered: null unless the owner is a back stack entry. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        val body: @Composable () -> ViewModelProvider.Factory? = { createHiltViewModelFactory(owner) }
        return (body as (Composer, Int) -> ViewModelProvider.Factory?).invoke(composer, 0)
    }
}
