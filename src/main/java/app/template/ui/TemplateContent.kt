/*
 * Sealed model of what goes into a template box: either a title or a clickable icon button, each
 * with a local flag. Content draws the matching composable inside a BoxScope.
 */
package app.template.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.support2.TemplateTitle
import app.ui.IconButton

sealed class TemplateContent {
    class Sign(val title: String, val local: Boolean) : TemplateContent()

    class CloseSign(@DrawableRes val icon: Int, val onClick: () -> Unit, val local: Boolean) : TemplateContent()

    @Composable fun BoxScope.Content() {
        /**
         * The when covers every sealed subclass, so a new subclass needs a branch here.
         */
        when (this@TemplateContent) {
            is Sign -> TemplateTitle(title, local)
            is CloseSign -> IconButton(icon, onClick, local)
        }
    }
}
