/*
 * Draws one centred line of text in the headline colour, at 17 sp when emphasized and 14 sp
 * otherwise, placed and sized by the caller's modifier.
 */
package components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.billing.ui.headlineColor

/** The paywall's price line ([text]); [emphasized] draws it larger. */
@Composable
fun PaywallDescription(modifier: Modifier, text: String, emphasized: Boolean) {
    Text(
        text,
        modifier = modifier,
        color = headlineColor,
        fontSize = if (emphasized) 17.sp else 14.sp,
        textAlign = TextAlign.Center,
    )
}
