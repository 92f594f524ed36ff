/*
 * Composable row content that shows only the localized remove string as text.
 */
package app.template.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garlero.sidebyside.R

@Composable
private fun RowScope.RemoveMenuItemContent() {
    Text(stringResource(id = R.string.remove))
}
