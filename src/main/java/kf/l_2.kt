package kf

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * R8 holder merged from several files: the lazily built AutoMirrored.Filled.ArrowBack icon's
 * cache field, foundation's Border.kt and lifecycle-viewmodel-compose's viewModel.
 */
object l_2 {
    /** The cached AutoMirrored.Filled.ArrowBack vector (built on first use by its reader). */
    @JvmField
    var a_4: ImageVector? = null

    /** border(width, color, shape): width a raw Dp, color raw. */
    @JvmStatic
    fun m(modifier: Modifier, width: Number, color: Long, shape: Shape): Modifier =
        modifier.border(width.toFloat().dp, Color(color.toULong()), shape)

    /** viewModel(modelClass, viewModelStoreOwner, key = null, factory, extras), lowered. */
    @JvmStatic
    fun <VM : ViewModel> S(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): VM {
        val block: @Composable () -> VM = { viewModel(modelClass, owner, null, factory, extras) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> VM).invoke(composer, 0)
    }
}
