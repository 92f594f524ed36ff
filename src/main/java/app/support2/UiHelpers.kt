package app.support2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.editor.ui.ClickableIconLambda
import app.editor.ui.EditorActionLambda
import app.editor.ui.EditorScreenLambda
import app.editor.ui.ContentLambda
import app.editor.ui.ComposableRestartLambda
import app.media.CallbackAction
import app.model.ColorPalette
import com.garlero.sidebyside.R
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import lambdas.ComposableLambda

/**
 * Composables and resources of the editor's panels. The lowered entry points (composer and
 * changed last) run a clean composable body; their restart lambdas re-run them.
 */
object UiHelpers {
    /** stringResource(id), lowered. */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        var text = ""
        val content: @Composable () -> Unit = { text = stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return text
    }

    /** The string resource with this id. */
    @Composable
    fun Int.stringResource(): String = stringResource(this)

    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, key: Int, restart: ((Composer, Int) -> Unit)?, body: @Composable () -> Unit) {
        val group = composer.startRestartGroup(key)
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        val scope = group.endRestartGroup()
        if (restart != null) scope?.updateScope(restart)
    }

    /** The SETTINGS tab: aspect ratios, spacing and background colour of the collage. */
    @JvmStatic
    fun editorControls(modifier: Modifier, editorVM: OddyEditorVM, composer: Composer, changed: Int) {
        run(composer, 0x2e1f, EditorActionLambda(modifier, editorVM, changed, 1)) {
            EditorControls(modifier, editorVM)
        }
    }

    @Composable
    private fun EditorControls(modifier: Modifier, editorVM: OddyEditorVM) {
        val ratio by editorVM.ratioState.collectAsState()
        val spacing by editorVM.strokeWidthState.collectAsState()
        val color by editorVM.colorState.collectAsState()
        Column(modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (preset in OddyEditorVM.ratioPresets) {
                    FilterChip(
                        selected = preset == ratio,
                        onClick = { CallbackAction(editorVM, 7, preset).invoke() },
                        label = { Text(preset.title) },
                    )
                }
            }
            Text(stringResource(R.string.spacing), fontSize = 12.sp)
            Slider(value = spacing, onValueChange = { editorVM.strokeWidthState.value = it }, valueRange = 0f..60f)
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                for (palette in ColorPalette.palettes) {
                    Box(
                        Modifier
                            .size(if (palette == color) 36.dp else 30.dp)
                            .padding(2.dp)
                            .clickable {
                                editorVM.backgroundUrlState.value = null
                                editorVM.colorState.value = palette
                            }
                            .background(Color(palette.color))
                    )
                }
            }
        }
    }

    /** The MUSIC tab: the chosen track and the button that opens the music chooser. */
    @JvmStatic
    fun editorOptions(modifier: Modifier, editorVM: OddyEditorVM, composer: Composer, changed: Int) {
        run(composer, 0x2e20, EditorActionLambda(modifier, editorVM, changed, 2)) {
            val song by editorVM.selectedSong.collectAsState()
            Column(modifier.padding(12.dp)) {
                Text(song?.title?.ifEmpty { null } ?: stringResource(R.string.choose_custom_track))
            }
        }
    }

    /** The ADD tab: one button per thing the user can add to the project. */
    @JvmStatic
    fun drawEditorContent(
        editorVM: OddyEditorVM,
        editorState: MutableState<*>,
        selectCustomBackground: () -> Unit,
        onSelectSongClick: () -> Unit,
        onTextClick: () -> Unit,
        onStickersClick: () -> Unit,
        onGifStickersClick: () -> Unit,
        onWatermarkClick: () -> Unit,
        onLogoClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        run(
            composer, 0x2e21,
            EditorScreenLambda(
                editorVM, editorState, selectCustomBackground, onSelectSongClick, onTextClick,
                onStickersClick, onGifStickersClick, onWatermarkClick, onLogoClick, changed,
            ),
        ) {
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AddButton(R.string.add_from_device, R.drawable.ic_add, selectCustomBackground)
                AddButton(R.string.choose_custom_track, R.drawable.ic_control_music, onSelectSongClick)
                AddButton(R.string.font_size, R.drawable.ic_fonts, onTextClick)
                AddButton(R.string.btn_color, R.drawable.ic_color_picker, onStickersClick)
                AddButton(R.string.new_sticker_title, R.drawable.ic_plus, onGifStickersClick)
                AddButton(R.string.tool_mode_watermark, R.drawable.ic_tick, onWatermarkClick)
                AddButton(R.string.preview, R.drawable.img_empty_logo, onLogoClick)
            }
        }
    }

    @Composable
    private fun AddButton(text: Int, icon: Int, onClick: () -> Unit) {
        Column(
            Modifier.clickable(onClick = onClick).padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(painterResource(icon), null, Modifier.size(28.dp))
            Text(stringResource(text), fontSize = 11.sp, maxLines = 1)
        }
    }

    /** Frames panel content with the panel's padding. */
    @JvmStatic
    fun contentFrame(content: ComposableLambda, composer: Composer, changed: Int) {
        run(composer, 0x2e22, ContentLambda(content, changed, 0)) {
            Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Any?).invoke(currentComposer, 0)
            }
        }
    }

    /** Icon over label; the label is tinted with the primary colour while selected. */
    @JvmStatic
    fun clickableIcon(textRes: Int, iconRes: Int, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        run(composer, 0x2e23, ClickableIconLambda(textRes, iconRes, isSelected, onClick, changed)) {
            val tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            Column(Modifier.clickable(onClick = onClick).padding(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(painterResource(iconRes), null, Modifier.size(24.dp), tint = tint)
                Text(stringResource(textRes), color = tint, fontSize = 11.sp)
            }
        }
    }

    /** Sets state to true while the screen is resumed and to false when it pauses. */
    @JvmStatic
    fun LifecycleAwareEffect(state: MutableState<Any?>, composer: Composer, changed: Int) {
        run(composer, 0x2e24, ComposableRestartLambda(state, changed, 2)) {
            val owner = LocalLifecycleOwner.current
            DisposableEffect(owner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> state.value = true
                        Lifecycle.Event.ON_PAUSE -> state.value = false
                        else -> Unit
                    }
                }
                owner.lifecycle.addObserver(observer)
                onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
    }
}
