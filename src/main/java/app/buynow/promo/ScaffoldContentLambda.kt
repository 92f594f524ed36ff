/*
 * Fills a scaffold's content slot. Given the scaffold's padding, it lays out a full-size column
 * inset by that padding plus 16 dp at each side. The column shows text as a 20 sp semibold
 * heading, then runs body in the column's scope so that body's children follow the heading.
 */
package app.buynow.promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import screen.ScreenData

/**
 * A screen's scaffold content (a lowered composable lambda): [text] as its heading, then [body]
 * (a lowered ColumnScope lambda), inside the scaffold's padding.
 */
class ScaffoldContentLambda(
    private val body: (Any?, Any?, Any?) -> Any?,
    private val text: String,
    private val state: MutableState<Any?>,
    private val onEvent: (Any?, Any?) -> Any?,
    private val label: String,
    private val screenData: ScreenData,
) : (PaddingValues, Composer, Int) -> Unit {
    /**
     * changed is not consulted, so the content composes again on every invocation.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
                // The heading comes first in the column, so body's content is always placed
                // beneath it.
                Text(text, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                // body is stored untyped and the cast is unchecked. A function of another shape
                // fails only here, at composition.
                @Suppress("UNCHECKED_CAST")
                (body as @Composable ColumnScope.() -> Unit).invoke(this)
            }
        }
        // The unchecked cast runs the column content in the caller's composer with no changed
        // flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
