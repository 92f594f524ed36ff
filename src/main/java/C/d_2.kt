/*
 * Gives static entry points to Compose layout helpers. b emits an empty Spacer on the given
 * composer through its raw (Composer, Int) form. h, i and j add navigation-bar, status-bar or all
 * system-bar padding to a modifier.
 */
package C

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** R8 holder of Spacer.kt and WindowInsetsPadding.android.kt. */
object d_2 {
    /** Spacer(modifier), lowered. */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        // changed is not used here; the Spacer call always gets 0 as its flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** navigationBarsPadding(). */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** statusBarsPadding(). */
    @JvmStatic
    fun i(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    /** systemBarsPadding(). */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
