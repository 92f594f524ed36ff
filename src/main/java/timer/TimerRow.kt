/*
 * Draws a column of string lines, each with a check icon in front. Items and lines are both 8 dp
 * apart. The body is built as a composable lambda and run inside the caller's composer.
 */
package timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlero.sidebyside.R

/** The lines of the promo offer, lowered. */
object TimerRow {
    /** One checked line for each string id of [items]. */
    @JvmStatic
    fun TimerRow(items: List<Int>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // An empty list gives an empty column. A repeated id gives a repeated line.
                for (item in items) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The icon is decorative, so it has no content description and screen
                        // readers read only the text.
                        Icon(painterResource(R.drawable.ic_check), contentDescription = null, modifier = Modifier.size(18.dp))
                        Text(stringResource(item), fontSize = 15.sp, color = MaterialTheme.colorScheme.onBackground)
                    }
                }
            }
        }
        // The body runs in the given composer with 0 as its changed bits, not [changed].
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
