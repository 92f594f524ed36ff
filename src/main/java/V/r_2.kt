/*
 * Exposes Material 3 button defaults to callers that pass a composer explicitly: the default
 * content padding, and button colors built from a container color that arrives as a packed Long.
 */
package V

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** R8 holder of androidx.compose.material3's ButtonDefaults. */
object r_2 {
    /** ContentPadding. */
    @JvmField
    val a: PaddingValues = ButtonDefaults.ContentPadding

    /** buttonColors(containerColor) (R8 kept only the container color), lowered; color raw. */
    @JvmStatic
    fun a(containerColor: Long, composer: Composer): ButtonColors {
        // The Long holds the packed Color bits, and toULong keeps them unchanged for the Color
        // constructor.
        val block: @Composable () -> ButtonColors = { ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong())) }
        @Suppress("UNCHECKED_CAST")
        return (block as (Composer, Int) -> ButtonColors).invoke(composer, 0)
    }
}
