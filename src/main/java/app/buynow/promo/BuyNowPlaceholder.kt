/*
 * Supplies column-scoped content that only renders PlaceholderContent.
 */
package app.buynow.promo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.compose.PlaceholderContent

val PromoContentPlaceholder: @Composable ColumnScope.() -> Unit = {
    PlaceholderContent()
}
