package app.ui.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kf.d_2

/** UI helpers of the buy screens. */
object AppUtils {
    /** [value] sp, packed (see kf.d_2.x). */
    @JvmStatic
    fun packIntBits(value: Int): Long = d_2.x(value)

    /**
     * A row showing [value]; a tap hands [value] to [onSelect]. Lowered; restarts through
     * ComposeParamsLambda's last kind.
     */
    @JvmStatic
    fun provideContent(value: Any?, onSelect: (Any?) -> Unit, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(value?.toString() ?: "", Modifier.clickable { onSelect(value) }.padding(12.dp))
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
