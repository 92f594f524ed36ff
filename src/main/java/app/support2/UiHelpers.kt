/*
 * Holds the editor's bottom-panel screens and small widgets. Every entry point whose last two
 * parameters are Composer and changed goes through run. run opens a restart group under that entry
 * point's key, composes a body in it and attaches a restart lambda built from the same arguments.
 * The private @Composable helpers hold the actual layout. Panels read editor state from
 * OddyEditorVM flows with collectAsState and send changes back through remembered
 * EditorVmActionHandler instances. One panel reaches another by calling the next entry point with
 * currentComposer, as EditorControls does with backgroundPanel.
 */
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
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.editor.MediaChooserLambda
import app.editor.ui.ControlKind
import app.editor.ui.EditorPanel
import app.fonts.FontItem
import app.ui.buy.ComposeParamsLambda
import app.ui.compose.MenuContentLambda
import app.ui.compose.OptionsContentLambda
import com.ixnerex.fontly.FontsVM
import editor.EditorVmActionHandler
import java.io.File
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
        // The composable result escapes through this local: the lambda assigns it while it runs,
        // and it is read once the call returns.
        var text = ""
        val content: @Composable () -> Unit = { text = stringResource(id) }
        // Casting the composable lambda to a (Composer, Int) function lets it run directly on the
        // composer that was passed in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return text
    }

    /** The string resource with this id. */
    @Composable
    fun Int.stringResource(): String = stringResource(this)

    /**
     * This is the shared wrapper of the entry points. startRestartGroup and endRestartGroup must
     * bracket the body so that its slots live in one group identified by key.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, key: Int, restart: ((Composer, Int) -> Unit)?, body: @Composable () -> Unit) {
        val group = composer.startRestartGroup(key)
        (body as (Composer, Int) -> Unit).invoke(group, 0)
        // endRestartGroup returns null when the body read no observable state, and then there is
        // nothing to restart.
        val scope = group.endRestartGroup()
        // Every caller in this object passes a non-null restart lambda, so any scope that exists
        // can re-run its entry point.
        if (restart != null) scope?.updateScope(restart)
    }

    /** The SETTINGS tab: aspect ratios, spacing and background colour of the collage. */
    @JvmStatic
    fun editorControls(modifier: Modifier, editorVM: OddyEditorVM, composer: Composer, changed: Int) {
        // Each entry point uses a key that differs from every other entry point's, so their groups
        // are kept apart.
        run(composer, 0x2e1f, EditorActionLambda(modifier, editorVM, changed, 1)) {
            EditorControls(modifier, editorVM)
        }
    }

    /**
     * The selected tab lives in remembered state. It survives recomposition but starts again at
     * BACKGROUND whenever the panel leaves and re-enters the composition.
     */
    @Composable
    private fun EditorControls(modifier: Modifier, editorVM: OddyEditorVM) {
        // The collage settings have two tabs (OptionsContentLambda tag 3): the background panel
        // and the spacing between the cells.
        val tab = remember { mutableStateOf<Any?>(ControlKind.BACKGROUND) }
        val mediaChooser = app.editor.ui2.EditorComposables.rememberMediaChooser()
        // The MediaChooserLambda is rebuilt only when the chooser or the view model changes, so
        // backgroundPanel receives a stable instance across recompositions.
        val chooser = remember(mediaChooser, editorVM) { MediaChooserLambda(mediaChooser, editorVM, 0) }
        Column(modifier.padding(horizontal = 12.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                // The tab lambda is cast to a RowScope receiver so that it composes as children of
                // this Row.
                @Suppress("UNCHECKED_CAST")
                (OptionsContentLambda(tab, 3) as @Composable RowScope.() -> Unit)()
            }
            // Any tab value other than SPACING, BACKGROUND included, shows the background panel.
            when (tab.value) {
                ControlKind.SPACING -> {
                    // The spacing slider shows strokeWidthState, and collectAsState recomposes
                    // this branch on each new value.
                    val spacing by editorVM.strokeWidthState.collectAsState()
                    val onSpacing = remember(editorVM) { EditorVmActionHandler(editorVM, 2) }
                    Text(stringResource(R.string.spacing), fontSize = 12.sp)
                    // Every drag step goes to the handler, and values stay within 0 to 60. For
                    // example, a drag to the middle of the track sends 30f.
                    Slider(value = spacing, onValueChange = { onSpacing(it) }, valueRange = 0f..60f)
                }
                else -> backgroundPanel(editorVM, chooser, currentComposer, 0)
            }
        }
    }

    /** The MUSIC tab: the chosen track and the button that opens the music chooser. */
    @JvmStatic
    fun editorOptions(modifier: Modifier, editorVM: OddyEditorVM, composer: Composer, changed: Int) {
        run(composer, 0x2e20, EditorActionLambda(modifier, editorVM, changed, 2)) {
            // song is read again from selectedSong each time that flow emits, which refreshes the
            // title below.
            val song by editorVM.selectedSong.collectAsState()
            Column(modifier.padding(12.dp)) {
                // A null song, a null title and an empty title all fall back to the
                // choose_custom_track text.
                Text(song?.title?.ifEmpty { null } ?: stringResource(R.string.choose_custom_track))
                app.ui.music.MusicPanel(editorVM)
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
        // The restart lambda carries every callback, so a re-run rebuilds the same eight buttons
        // with the same actions.
        run(
            composer, 0x2e21,
            EditorScreenLambda(
                editorVM, editorState, selectCustomBackground, onSelectSongClick, onTextClick,
                onStickersClick, onGifStickersClick, onWatermarkClick, onLogoClick, changed,
            ),
        ) {
            // The eight buttons sit in a row that scrolls sideways, so they stay reachable when
            // they are wider than the screen.
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AddButton(R.string.add_from_device, R.drawable.ic_add, selectCustomBackground)
                AddButton(R.string.choose_custom_track, R.drawable.ic_control_music, onSelectSongClick)
                AddButton(R.string.options_tab_art_words, R.drawable.ic_fonts, onTextClick)
                AddButton(R.string.btn_color, R.drawable.ic_color_picker, onStickersClick)
                // This label is a formatted string with GIF as its argument, so it goes to the
                // String overload of AddButton.
                AddButton(stringResource(R.string.new_sticker_title, "GIF"), R.drawable.ic_plus, onGifStickersClick)
                // Static stickers: the sticker chooser's pick is placed on the elements stage.
                val stickerVm: com.garlero.staticsticker.ui.SelectStickerVM = viewModel(viewModelStoreOwner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner()))
                val navController = app.compose.LocalNavController.current
                // Each tap replaces stickerVm.stickerFactory with one that adds the picked sticker
                // to this editor's canvas and repaints. The factory is set before navigating, so
                // it is already in place when the sticker screen opens.
                AddButton(R.string.sticker_title_stickers, R.drawable.ic_plus) {
                    stickerVm.stickerFactory = { sticker ->
                        // Loaded as the project's stickers are read back (the sticker loader), so it keeps its size on reopening.
                        val element = resource.BitmapElement(editorVM.logoLoader, HashMap())
                        element.loadFromPath((sticker as app.sticker.StickerEntity).imageUrl)
                        // The tint chosen in the sticker chooser paints the sticker.
                        sticker.tintColor?.let { element.setFilter(it) }
                        editorVM.blackCanvasState.value.addElement(element, app.stage.LayoutParams())
                        editorVM.repaint()
                    }
                    // When LocalNavController holds null, the tap only installs the factory and no
                    // screen opens.
                    navController?.navigate("select_sticker.categories")
                }
                AddButton(R.string.tool_mode_watermark, R.drawable.ic_tick, onWatermarkClick)
                AddButton(R.string.preview, R.drawable.img_empty_logo, onLogoClick)
            }
        }
    }

    /**
     * Resolves the label resource first, then defers to the String overload.
     */
    @Composable
    private fun AddButton(text: Int, icon: Int, onClick: () -> Unit) = AddButton(stringResource(text), icon, onClick)

    @Composable
    private fun AddButton(text: String, icon: Int, onClick: () -> Unit) {
        // clickable comes before padding, so the whole column, padding included, is the tap
        // target.
        Column(
            Modifier.clickable(onClick = onClick).padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(painterResource(icon), null, Modifier.size(28.dp))
            // maxLines = 1 keeps a long label from making the row taller.
            Text(text, fontSize = 11.sp, maxLines = 1)
        }
    }

    /** Frames panel content with the panel's padding. */
    @JvmStatic
    fun contentFrame(content: ComposableLambda, composer: Composer, changed: Int) {
        // Wraps the given content in a padded Box. The content is called as a (Composer, Int)
        // function on currentComposer, which is the composer of the Box's content, with changed 0.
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
            // The icon and the label share this tint: primary while selected and onSurface
            // otherwise, both from the current MaterialTheme.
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
            // The effect is keyed on the lifecycle owner. A new owner disposes the old observer
            // and registers a fresh one.
            val owner = LocalLifecycleOwner.current
            DisposableEffect(owner) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        // state changes only on resume and pause; every other lifecycle event
                        // leaves it as it is.
                        Lifecycle.Event.ON_RESUME -> state.value = true
                        Lifecycle.Event.ON_PAUSE -> state.value = false
                        else -> Unit
                    }
                }
                // Adding an observer to a lifecycle replays the events up to the owner's current
                // state, so a screen that is already resumed sets true at once.
                owner.lifecycle.addObserver(observer)
                // Removing the observer on dispose stops a screen that has left the composition
                // from writing to state.
                onDispose { owner.lifecycle.removeObserver(observer) }
            }
        }
    }

    /** One tab of the collage settings (background or spacing); tapping it selects kind in state. */
    @JvmStatic
    fun ControlTab(kind: ControlKind, state: MutableState<*>, composer: Composer, changed: Int) {
        run(composer, 0x2e25, ComposeParamsLambda(kind, state, changed, 6)) {
            // A tab counts as selected only when state holds this exact kind.
            val selected = state.value == kind
            val tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            // Both when expressions cover every ControlKind value with no else, so any new kind
            // must be given an icon and a label here before the code compiles.
            val icon = when (kind) {
                ControlKind.BACKGROUND -> R.drawable.ic_tab_canvas
                ControlKind.SPACING -> R.drawable.ic_tab_spacing
            }
            val label = when (kind) {
                ControlKind.BACKGROUND -> R.string.background
                ControlKind.SPACING -> R.string.spacing
            }
            // clip comes before clickable, which keeps the press ripple inside the rounded
            // corners.
            Column(
                Modifier.clip(RoundedCornerShape(8.dp)).clickable {
                    // state is declared with a star projection, so it has to be cast before the
                    // kind can be written.
                    @Suppress("UNCHECKED_CAST")
                    (state as MutableState<Any?>).value = kind
                }.padding(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(painterResource(icon), null, Modifier.size(24.dp), tint = tint)
                Text(stringResource(label), color = tint, fontSize = 11.sp)
            }
        }
    }

    /** The icon of a background panel (its mode: plain colours, gradients, an image, blur). */
    @JvmStatic
    fun getControlIconRes(panel: EditorPanel): Int = when (panel) {
        // The when covers all four EditorPanel values with no else, so any new panel needs an icon
        // here.
        EditorPanel.COLORS -> R.drawable.ic_tab_color
        EditorPanel.GRADIENTS -> R.drawable.ic_color_type
        EditorPanel.BACKGROUND -> R.drawable.ic_background
        EditorPanel.BLUR -> R.drawable.ic_change_background
    }

    /**
     * The collage's background panel, lowered: the current mode's icon (OptionsContentLambda tag 4)
     * opens the menu of modes (MenuContentLambda kind 1); beside it the choices of that mode: the
     * plain colours, the gradients, or the image the chooser picks.
     */
    @JvmStatic
    fun backgroundPanel(editorVM: OddyEditorVM, chooser: MediaChooserLambda, composer: Composer, changed: Int) {
        // The panel gets its own group, so its remembered mode and menu state are kept apart from
        // those of the calling tab.
        run(composer, 0x2e26, ComposeParamsLambda(editorVM, chooser, changed, 5)) {
            BackgroundPanel(editorVM, chooser)
        }
    }

    @Composable
    private fun BackgroundPanel(editorVM: OddyEditorVM, chooser: MediaChooserLambda) {
        // The mode starts at COLORS each time the panel enters the composition, and the menu
        // starts closed.
        val panel = remember { mutableStateOf<Any?>(EditorPanel.COLORS) }
        var menuOpen by remember { mutableStateOf(false) }
        // One handler per view model serves both the plain-colour buttons and the gradient
        // buttons.
        val onColor = remember(editorVM) { EditorVmActionHandler(editorVM, 3) }
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Tapping the mode icon opens the menu, and the DropdownMenu is anchored to this Box.
            Box(Modifier.clickable { menuOpen = true }) {
                Row {
                    @Suppress("UNCHECKED_CAST")
                    (OptionsContentLambda(panel, 4) as @Composable RowScope.() -> Unit)()
                }
                DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                    // The menu receives every EditorPanel value, the panel state and a callback
                    // that closes the menu.
                    @Suppress("UNCHECKED_CAST")
                    (MenuContentLambda(EditorPanel.values(), panel) { menuOpen = false } as @Composable ColumnScope.() -> Unit)()
                }
            }
            // weight(1f) gives the choices all the width left beside the mode icon.
            Box(Modifier.weight(1f)) {
                // COLORS and BLUR both fall through to the else branch and show the non-gradient
                // palettes.
                when (panel.value) {
                    // Gradient mode keeps only the palettes whose isGradient returns true.
                    EditorPanel.GRADIENTS -> z4.ControlButton.drawButtons(
                        ColorPalette.palettes.filter { it.isGradient() }, onColor, currentComposer, 0,
                    )
                    // The content server's backgrounds (the "Editor.SelectBackground" sheet), or a photo of the device.
                    EditorPanel.BACKGROUND -> Row {
                        val navController = app.compose.LocalNavController.current
                        // No navigation happens when LocalNavController holds null.
                        OutlinedButton(onClick = { navController?.navigate("Editor.SelectBackground") }, modifier = Modifier.padding(8.dp)) {
                            Text(stringResource(R.string.background))
                        }
                        // The device-photo button reuses the chooser that EditorControls
                        // remembered.
                        OutlinedButton(onClick = { chooser.invoke() }, modifier = Modifier.padding(8.dp)) {
                            Text(stringResource(R.string.add_from_device))
                        }
                    }
                    else -> z4.ControlButton.drawButtons(
                        ColorPalette.palettes.filter { !it.isGradient() }, onColor, currentComposer, 0,
                    )
                }
            }
        }
    }

    /**
     * The font list of the text editor: the fonts (those whose title contains [searchQuery]) in a
     * grid, the current one marked; a tap hands a font to [onSelect]. The add button lets the user
     * pick a font file (system picker), which is copied into the app's files and handed to
     * [onNewFont]; the delete button calls [onDelete]. A spinner shows while a font loads.
     */
    @Composable
    fun FontListScreen(
        modifier: Modifier,
        currentFont: FontItem,
        onSelect: (Any?) -> Unit,
        onNewFont: (File, Boolean) -> Unit,
        onDelete: () -> Unit,
        isFontLoading: Boolean,
        searchQuery: String,
    ) {
        // checkNotNull throws when the view tree has no ViewModelStoreOwner. FontsVM is scoped to
        // that owner, so all screens under it share one instance.
        val owner = checkNotNull(LocalView.current.findViewTreeViewModelStoreOwner())
        val fontsVM: FontsVM = viewModel(viewModelStoreOwner = owner)
        val fonts by fontsVM.fonts.collectAsState()
        val context = LocalContext.current
        // The callback stops on any result that is not a Uri, such as the null from a cancelled
        // pick.
        val picker = rememberLauncherForActivityResult(a2.I_2(0)) { result ->
            val uri = result as? android.net.Uri ?: return@rememberLauncherForActivityResult
            // The name includes the current time in milliseconds, so each import gets its own file
            // under filesDir.
            val target = File(context.filesDir, "font_" + System.currentTimeMillis() + ".ttf")
            // use closes both streams, even when the copy throws.
            context.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
            // Fonts added through the picker always pass true as the second argument.
            onNewFont(target, true)
        }
        Column(modifier) {
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { picker.launch("*/*") }) { Text(stringResource(R.string.add_from_device)) }
                OutlinedButton(onClick = onDelete) { Text(stringResource(R.string.remove)) }
                if (isFontLoading) CircularProgressIndicator(Modifier.size(24.dp))
            }
            // An empty query shows every font. Otherwise matching ignores case, so the query ser
            // keeps a font titled Serif.
            val shown = if (searchQuery.isEmpty()) fonts else fonts.filter { it.title.contains(searchQuery, ignoreCase = true) }
            // The grid has three fixed columns and keys its items by font id. The ids must be
            // unique, because a lazy grid rejects duplicate keys.
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize()) {
                items(shown, key = { it.id }) { font ->
                    val selected = font.id == currentFont.id
                    // The current font is matched by id, not by object identity, and is drawn in
                    // the primary colour.
                    Text(
                        font.title,
                        Modifier.clickable { onSelect(font) }.padding(12.dp),
                        color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
