package layout

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object InsetModifiers {
    /** Keeps the content out of the status and navigation bars. */
    @JvmStatic
    fun innerPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    /** Keeps the content above the keyboard. */
    @JvmStatic
    fun outerPadding(modifier: Modifier): Modifier = modifier.imePadding()
}
