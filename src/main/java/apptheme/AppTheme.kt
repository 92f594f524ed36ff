package apptheme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The app's material theme around content, lowered; darkTheme picks the dark colours. */
fun AppTheme(darkTheme: Boolean, content: Any, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme()) {
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
}
