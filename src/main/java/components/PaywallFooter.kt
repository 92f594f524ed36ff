/*
 * Lays out a full-width row with a background of color, holding two link texts 16 dp apart and
 * centred as a group. Each link opens a legal page through a UrlOpenAction built on the shared
 * LegalUrls.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actions.LegalUrls
import app.actions.UrlOpenAction
import app.settings.LinkText

/** The paywall's footer: the terms and privacy links on [color]'s background row. */
@Composable
fun PaywallFooter(color: Color) {
    val context = LocalContext.current
    // remember keeps a single LegalUrls across recompositions, so both actions share it.
    val urls = remember { LegalUrls() }
    Row(Modifier.fillMaxWidth().background(color), horizontalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterHorizontally)) {
        // The two actions differ only in their last argument, 1 here and 2 below, which is paired
        // with the link's label.
        LinkText(0, 0, UrlOpenAction(context, urls, {}, {}, 1), currentComposer, "Terms of Use")
        LinkText(0, 0, UrlOpenAction(context, urls, {}, {}, 2), currentComposer, "Privacy Policy")
    }
}
