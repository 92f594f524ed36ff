/*
 * Shows a Material button whose label is replaced by a small spinner while the billing view model
 * reports a purchase in progress. The button is disabled for that time, so a second tap cannot
 * start another purchase.
 */
package app.billing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import billing.billingViewModel
import androidx.compose.runtime.currentComposer

/**
 * The paywall's button: [content], or a progress indicator while a purchase runs (the billing
 * view model's isPurchasing), when it cannot be tapped.
 */
@Composable
fun UniversalButtonWithLoading(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) {
    val billing = billingViewModel(currentComposer)
    // collectAsState recomposes the button whenever isPurchasing changes, so the spinner and the
    // enabled flag follow it.
    val purchasing by billing.isPurchasing.collectAsState()
    Button(onClick = onClick, modifier = modifier, enabled = !purchasing, shape = shape, colors = colors) {
        if (purchasing) {
            // The 24 dp spinner takes the label's place and uses the button's current content
            // colour.
            CircularProgressIndicator(Modifier.size(24.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
        } else {
            content()
        }
    }
}
