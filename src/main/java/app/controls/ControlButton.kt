package app.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.editor.ui.TextLambda
import app.model.ColorPalette
import android.content.Context
import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.CaltaliaListener
import com.caltalia.sdk.domain.CaltaliaPaywall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.ui.compose.ColorSwatch

object ControlButton {
    /** One palette swatch of a colour list; a tap hands the palette to onClick. */
    @Composable
    operator fun invoke(palette: ColorPalette, onClick: (ColorPalette) -> Unit) {
        ColorSwatch(
            Modifier.padding(4.dp).size(44.dp).clickable { onClick(palette) },
            palette,
            22.dp,
            androidx.compose.ui.graphics.Color.LightGray,
        ) {}
    }

    /** An icon button, lowered: tinted with the primary colour while selected. */
    @JvmStatic
    fun controlButton(modifier: Modifier, icon: Int, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(0x2f31)
        val content: @Composable () -> Unit = {
            Icon(
                painterResource(icon),
                null,
                modifier.size(40.dp).clickable(onClick = onClick).padding(8.dp),
                tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(group, 0)
        group.endRestartGroup()?.updateScope(TextLambda(modifier, icon, selected, onClick, changed))
    }

    /**
     * Suspends until the billing SDK, started with the app's context, has loaded its paywalls
     * (its first answer to a listener); the listener is removed again when resumed or cancelled.
     */
    suspend fun awaitContext(context: Context) {
        suspendCancellableCoroutine { cont ->
            val listener = object : CaltaliaListener {
                override fun paywallsDidFullyLoad(paywalls: List<CaltaliaPaywall>) {
                    Caltalia.removeListener(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            cont.invokeOnCancellation { Caltalia.removeListener(listener) }
            Caltalia.setListener(listener)
        }
    }
}
