package app.cynodex

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.actions.ActionRunner
import app.actions.DrawerItemData
import app.actions.LegalUrls
import app.actions.StoreLinkAction
import app.actions.UrlOpenAction
import app.settings.LinkText
import app.settings.SettingsItem
import appinfo.ActionKind
import com.garlero.sidebyside.R
import com.onesignal.OneSignal

/**
 * The side menu of the projects screen: rate the app, manage the subscription, subscription help,
 * more apps, the help center and the support mail (DrawerItemData rows through SettingsItem, run by StoreLinkAction,
 * UrlOpenAction and ActionRunner), then the terms and privacy links. Each action closes the menu ([onClose])
 * and reports what was chosen.
 */
@Composable
fun ProjectsDrawer(onClose: () -> Unit) {
    val context = LocalContext.current
    val urls = remember { LegalUrls() }
    val report: (ActionKind) -> Unit = { Log.d("ProjectsDrawer", "menu action ${it.name}") }
    val entries = remember(context, onClose) {
        listOf(
            DrawerItemData(R.drawable.ic_favourite, true, "Rate the app") to StoreLinkAction(context, onClose, report, 0),
            DrawerItemData(R.drawable.ic_crown, false, "Manage subscription") to StoreLinkAction(context, onClose, report, 3),
            DrawerItemData(R.drawable.ic_check_done, true, "Subscription help") to StoreLinkAction(context, onClose, report, 1),
            DrawerItemData(R.drawable.ic_add, true, "More apps") to StoreLinkAction(context, onClose, report, 2),
            DrawerItemData(R.drawable.ic_threedots, true, "Help center") to UrlOpenAction(context, urls, onClose, report, 0),
            // The support mail carries the push SDK's user id, so the team can find the user.
            DrawerItemData(R.drawable.ic_btn_share, true, "Contact support") to
                ActionRunner(context, context.getString(R.string.app_name_oddy), OneSignal.User.onesignalId, onClose, report, 0),
        )
    }
    val rowShape = RoundedCornerShape(12.dp)
    val noTrailing: (Composer, Int) -> Unit = { _, _ -> }
    Column(Modifier.fillMaxHeight().padding(horizontal = 8.dp, vertical = 24.dp)) {
        for ((entry, action) in entries) {
            SettingsItem(entry, rowShape, noTrailing, action, currentComposer, 0, 0)
        }
        Spacer(Modifier.weight(1f))
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            LinkText(0, 0, UrlOpenAction(context, urls, onClose, report, 1), currentComposer, "Terms of Use")
            LinkText(0, 0, UrlOpenAction(context, urls, onClose, report, 2), currentComposer, "Privacy Policy")
        }
    }
}
