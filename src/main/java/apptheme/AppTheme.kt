package apptheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import activity.ActivityLocals

/**
 * The app's material theme around content, lowered; darkTheme picks the dark colours. It also
 * provides the hosting activity (ActivityLocals.LocalActivity), which the buy screens read.
 */
fun AppTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        val host = LocalView.current.findFragment<androidx.fragment.app.Fragment>().requireActivity()
        CompositionLocalProvider(ActivityLocals.LocalActivity provides host) {
            MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
