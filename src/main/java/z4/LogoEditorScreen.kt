/*
 * Shows the logo editor: the bitmap picked in the choose view model sits in a frame the user can
 * move and zoom, drawn by ShapeOpacityContent with the shape and opacity state of the edit view
 * model, under a top bar with a close button and a tick button. The image and frame states are
 * created once here and shared by the content and by the ActionRunner, so the framing the user
 * sets is the framing the tick cuts. The tick copies the opacity into the choose view model before
 * it runs the cut, and the cut is handed onDone. The restart scope calls the screen again with the
 * same arguments when Compose recomposes it.
 */
package z4

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.actions.ActionRunner
import app.buynow.promo.ShapeOpacityContent
import app.logo.style.LocalLogoStyle
import app.sharelogo.ui.EditViewModel
import app.theme.EditorColors
import app.ui.compose.ComposeCallWrapper
import app.zoom.MatrixWrap
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.R

/**
 * The logo editor step: the picked image of [chooseVM] in a frame the user moves and zooms, cut to
 * the shape picked below it, with its opacity (ShapeOpacityContent kind 1, the state in [editVM]).
 * The tick (once the image lies in the frame) has the logo made (ActionRunner kind 3) and runs
 * [onDone]; the cross runs [onBack]. Lowered form.
 */
@Suppress("UNCHECKED_CAST")
fun LogoEditorScreen(onBack: () -> Any?, onDone: () -> Any?, chooseVM: LogoChooseVM, editVM: EditViewModel, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-320815542)
    val body: @Composable () -> Unit = {
        val style = LocalLogoStyle.current
        val colors = remember(style) {
            // The style's colours are packed colour values read as ULong, and they are rebuilt
            // only when the style instance changes.
            EditorColors(Color(style.background.toULong()), Color(style.panel.toULong()), Color(style.text.toULong()))
        }
        val image = remember { mutableStateOf<Bitmap?>(chooseVM.sourceBitmap.value) }
        val frame = remember { mutableStateOf(MatrixWrap(RectF(), null)) }
        val content = remember(colors, editVM) {
            // This is keyed on the colours and the view model, so a style change rebuilds the
            // content, while image and frame, remembered without keys, keep their state.
            ShapeOpacityContent(colors, editVM.shape, image, editVM.opacityState, frame, editVM)
        }
        val crop = ActionRunner(onDone as () -> Unit, image, chooseVM, frame, editVM)
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = colors.background,
            topBar = {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    IconButton(onClick = { onBack() }) {
                        // With no content description, the close icon is not announced, unlike the
                        // tick.
                        Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = colors.text)
                    }
                    // The tick stays disabled while the frame's viewport is empty, as the initial
                    // RectF() is, so no cut runs before the frame has a size. Opacity is held in
                    // percent: 60 becomes 0.6, and a missing value counts as 100, giving 1.0.
                    IconButton(
                        onClick = {
                            chooseVM.opacity = (editVM.opacity.value ?: 100f) / 100f
                            crop()
                        },
                        enabled = frame.value.viewPort.width() > 0f,
                    ) {
                        Icon(painterResource(R.drawable.ic_tick), contentDescription = stringResource(R.string.btn_continue), tint = colors.text)
                    }
                }
            },
        ) { padding -> content(padding) }
    }
    (body as (Composer, Int) -> Unit).invoke(restart, 0)
    // When the group can restart, Compose redraws the screen through the wrapper, which holds the
    // same arguments.
    restart.endRestartGroup()?.updateScope(ComposeCallWrapper(onBack, onDone, chooseVM, editVM, changed, 7) as (Composer, Int) -> Unit)
}
