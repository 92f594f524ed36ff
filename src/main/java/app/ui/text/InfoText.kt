/*
 * Draws text as a 13sp centred Text in the current LocalPromoStyle text colour, with the caller's
 * modifier.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.LocalPromoStyle

/** A small centred note of the buy-now screens. */
@Composable
fun InfoText(modifier: Modifier, text: String) {
    Text(text, modifier, color = LocalPromoStyle.current.textColor, fontSize = 13.sp, textAlign = TextAlign.Center)
}
