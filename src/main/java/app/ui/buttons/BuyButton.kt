/*
 * Draws the buy-now screens' main purchase button with a semi-bold caption.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The buy button of the buy-now screens with [caption]; a tap runs [onClick]. */
@Composable
fun BuyButton(caption: String, onClick: () -> Unit) {
    // Uses 80% of the available width at a fixed 54 dp height. RoundedCornerShape(40) rounds each
    // corner by 40% of the shorter side, so 54 dp gives corners of 21.6 dp.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(0.8f).height(54.dp),
        shape = RoundedCornerShape(40),
    ) {
        Text(caption, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }
}
