package f6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.ui.compose.MultiCaseComposable
import app.ui.compose.RestartFlags

/** Geometry, modifier and preference helpers and a tool button, kept by R8 as statics of one class. */
object a_2 {

    /** An offset of ([x], [y]) in the packed form held by Offset. */
    @JvmStatic
    fun e(x: Float, y: Float): Long = packFloats(x, y)

    /** [modifier] clipped to [shape]. */
    @JvmStatic
    fun r(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Edits the preferences in [store] with [transform], in one atomic read-modify-write. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun u(store: DataStore<Preferences>, transform: Any): Preferences =
        store.edit(transform as suspend (MutablePreferences) -> Unit)

    /**
     * A tool button: the icon [resId] over its [label]; a tap runs [onClick] while [enabled],
     * a disabled button is dimmed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(resId: Int, changed: Int, onClick: () -> Any?, composer: Composer, label: String, modifier: Modifier, enabled: Boolean) {
        val restart = composer.startRestartGroup(-1119523651)
        val dirty = RestartFlags.dirty(restart, changed, 0, modifier, resId, enabled, label, onClick)
        if (RestartFlags.canSkip(restart, dirty, 5)) {
            restart.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                Column(
                    modifier = modifier
                        .alpha(if (enabled) 1f else 0.4f)
                        .clickable(enabled = enabled) { onClick() }
                        .padding(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Icon(painterResource(resId), contentDescription = label, modifier = Modifier.size(24.dp), tint = LocalContentColor.current)
                    Text(label, style = MaterialTheme.typography.labelSmall)
                }
            }
            (body as (Composer, Int) -> Unit).invoke(restart, 0)
        }
        restart.endRestartGroup()?.updateScope(
            MultiCaseComposable(modifier, resId, enabled, label, onClick, changed) as (Composer, Int) -> Unit
        )
    }
}
