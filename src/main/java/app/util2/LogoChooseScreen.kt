/*
 * Draws a full-screen column: a top row with a close icon and a tick icon, and below it a gallery
 * button. Close calls onBack, and both the tick and the gallery button call onNext. chooseVM and
 * onPicked are only passed on to the restart lambda. The body runs inside a restart group so that
 * recomposition can re-enter the whole function with the same arguments.
 */
package app.util2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.R

/**
 * The first step of the logo chooser: a back and a next button, and a button that picks an image
 * from the device through [onNext] (the screen's picker); a saved logo goes to [onPicked]. Lowered form.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LogoChooseScreen(chooseVM: LogoChooseVM, onPicked: (Any?) -> Any?, onBack: () -> Any?, onNext: () -> Any?, composer: Composer, changed: Int) {
    // The fixed key names this group in the composer's slot table; endRestartGroup below must
    // close it.
    val restart = composer.startRestartGroup(1545112846)
    // The composable lambda is called as a plain (Composer, Int) function on the restart composer,
    // so its content belongs to this group.
    val body: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            // SpaceBetween puts close at the left edge and tick at the right edge.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                IconButton(onClick = { onBack() }) { Icon(painterResource(R.drawable.ic_close), contentDescription = null) }
                IconButton(onClick = { onNext() }) { Icon(painterResource(R.drawable.ic_tick), contentDescription = null) }
            }
            // This button calls the same onNext as the tick icon.
            Button(onClick = { onNext() }) {
                Text(stringResource(R.string.choose_from_gallery))
            }
        }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // endRestartGroup returns null when recomposition needs no scope. Otherwise the scope calls
    // this function again with changed having its lowest bit set.
    restart.endRestartGroup()?.updateScope { next, _ -> LogoChooseScreen(chooseVM, onPicked, onBack, onNext, next, changed or 1) }
}
