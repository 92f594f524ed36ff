package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The item card of the home screen lists as a composable lambda (content, composer, changed): the
 * [content] (a composable lambda) inside a rounded surface-coloured card.
 */
object CardStyles : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(content: Any?, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Card(
                modifier = Modifier.fillMaxWidth().padding(4.dp),
                shape = RoundedCornerShape(12.dp),
                backgroundColor = MaterialTheme.colors.surface,
            ) {
                (content as @Composable () -> Unit)()
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
