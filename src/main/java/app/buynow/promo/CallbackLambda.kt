/*
 * Wraps a back-arrow icon button as a plain (Composer, Int) function that the caller runs with its
 * composer. A tap calls onBack and drops its result.
 */
package app.buynow.promo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A back button (a lowered composable lambda; [kind] 0 top bar, 8 navigation icon) running [onBack]. */
class CallbackLambda(private val kind: Int, private val onBack: () -> Any?) : (Composer, Int) -> Unit {
    /**
     * The changed flags are never checked, so every call composes the button rather than skipping
     * it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            IconButton(onClick = { onBack() }) { Icon(Icons.Default.ArrowBack, contentDescription = null) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
