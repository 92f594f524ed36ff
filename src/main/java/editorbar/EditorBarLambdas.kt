package editorbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.ui.compose2.NavigationIcons
import com.garlero.sidebyside.R

/** The editor bar's contents, as lowered composable lambdas. */
object EditorBarLambdas {
    /** The bar's slot when nothing is to be shown. */
    @JvmField
    val defaultContent: Any = NavigationIcons.placeholder

    /** The bar: the main button, the menu button and the premium button. */
    @JvmField
    val barContent: BarContent = BarContent()

    /** The bar's row content; `j` runs it in [scope] with its three actions. */
    class BarContent {
        fun j(scope: Any?, barAction: () -> Unit, menuAction: () -> Unit, premiumAction: () -> Any?, composer: Composer, changed: Any) {
            val body: @Composable () -> Unit = {
                IconButton(onClick = barAction) { Icon(painterResource(R.drawable.ic_toolbar_save), contentDescription = null) }
                IconButton(onClick = menuAction) { Icon(Icons.Default.Menu, contentDescription = null) }
                IconButton(onClick = { premiumAction() }) { Icon(painterResource(R.drawable.ic_crown), contentDescription = null) }
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
