/*
 * Bundles many small callbacks into one function object. The integer function code picks a branch,
 * which casts the three untyped captures (subject, related, state) and the single argument to what
 * it needs. The branches update slider values, dismiss mode pickers and dialogs, deliver images,
 * open and rename projects, fill lazy lists and grids, split label text into lines, route image
 * loading states, register saved state, switch track sources and read remote config. Codes 4 and
 * 16 return the objects they build; every other branch returns Unit.
 */
package app.ui.compose

import config.currentConfig
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import callbacks.ElementReadyCallback
import app.editor.StateValueLambda
import coil.compose.AsyncImagePainter
import com.garlero.music.ui.ChooseTrackVM
import com.garlero.music.ui.player.MusicPlayerVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.garlero.sidebyside.ui.projectlist.ProjectsFragment
import com.garlero.sidebyside.ui.projectlist.ProjectsVM
import config.RemoteConfig
import app.project.ProjectRef
import dialogs.LabelDialogState
import editor.ObserverRemover
import app.permissions.Disposer
import app.permissions.EventObserver
import app.stagelabel.StagePathLabel
import fetch.ImageResult
import java.util.ArrayList
import keys.UrlKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import masks.PlaceholderItemContent
import modes.EditorMode
import paging.PagerScrollTask
import textedit.ui.PresetStyles
import app.cynodex.OpenProjectAction
import app.cynodex.renameProject
import app.compose.SaveableAcrossLaunch
import stage.onElementChanged
import stage.Stage
import app.stage.StageElement
import styles.StylePreset
import music.TrackSource

/** Runs one of several single-argument actions, chosen by [function], with the captured values. */
class MultiActionLambda(val subject: Any?, val related: Any?, val state: Any?, val function: Int) : (Any?) -> Any? {

    /**
     * Fixes code 2. state receives the chosen Boolean, related runs next, and subject then gets
     * EditorMode.NONE.
     */
    constructor(state: MutableState<Boolean>, related: () -> Unit, subject: (EditorMode) -> Unit) : this(subject, related, state, 2)

    /**
     * Uses the same field mapping as the primary constructor, only with state typed as a
     * MutableState and passed first.
     */
    constructor(state: MutableState<*>, subject: Any?, related: Any?, function: Int) : this(subject, related, state, function)

    // The flag only tells this overload apart from the primary constructor.
    constructor(subject: Any?, state: Any?, related: Any?, function: Int, reordered: Boolean) : this(subject, related, state, function)

    /**
     * Fixes code 12. related holds the listed options, and state holds the preset handed to every
     * item.
     */
    constructor(related: List<*>, state: StylePreset, subject: (Any?) -> Unit) : this(subject, related, state, 12)

    override fun invoke(p1: Any?): Any? {
        return when(function) {
            0 -> {
                // Code 0: when a formatter is present, the formatted text is stored in the shared
                // ObjectRef before the listener runs, so anything reading that ref during the
                // callback sees the new text. The listener is read from a MutableState on each
                // call, so a replaced listener takes effect without rebuilding this object.
                val value = p1 as Float
                val valueText = related as Ref.ObjectRef<String?>
                val onValueChanged = state as MutableState<(Float) -> Unit>
                val formatter = subject as ((Float) -> String)?
                if (formatter != null) {
                    valueText.element = formatter(value)
                }
                onValueChanged.value.invoke(value)
                Unit
            }
            1 -> {
                // Code 1 matches code 0, except that state is the listener itself rather than a
                // state holding it.
                val value = p1 as Float
                val valueText = related as Ref.ObjectRef<String?>
                val formatter = subject as ((Float) -> String)?
                if (formatter != null) {
                    valueText.element = formatter(value)
                }
                (state as (Float) -> Unit).invoke(value)
                Unit
            }
            2 -> {
                (state as MutableState<Boolean>).value = p1 as Boolean
                (related as () -> Unit).invoke()
                (subject as (EditorMode) -> Unit).invoke(EditorMode.NONE)
                Unit
            }
            3 -> {
                // Code 3 wraps the bitmap in a BitmapDrawable that uses the context's resources.
                // It hands that drawable to the callback together with a UrlKey built from the
                // captured url.
                val bitmap = p1 as Bitmap
                val callback = subject as ImageCallback
                val fetcher = related as Context
                val url = state as String
                callback.invoke(ImageResult(BitmapDrawable(fetcher.resources, bitmap), UrlKey(url, 2), 2))
                Unit
            }
            4 -> {
                // Code 4 adds an EventObserver to the owner's lifecycle. Instead of Unit it
                // returns an ObserverRemover built from the same view model, owner and observer,
                // so the caller receives that object as the result.
                val lifecycleOwner = subject as LifecycleOwner
                val musicVM = related as MusicPlayerVM
                val songEntity = state as MutableState<*>
                val observer = EventObserver(musicVM, 2, songEntity)
                lifecycleOwner.lifecycle.addObserver(observer)
                ObserverRemover(musicVM, lifecycleOwner, observer, 0)
            }
            5 -> {
                // Code 5 adds one lazy item per url. The content type and the item content are
                // both built over the same urls list, so item indices line up with it.
                val scope = p1 as LazyListScope
                val urls = subject as ArrayList<String>
                val currentBackgroundUrl = state as MutableState<*>
                val editorVM = related as OddyEditorVM
                val size = urls.size
                val contentType = ListContentType(5, urls)
                val itemContent = ListItemContent(urls, currentBackgroundUrl, editorVM, 0)
                scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            6 -> {
                // Code 6 opens the project on the Main dispatcher inside the captured scope, so
                // the work ends if that scope is cancelled.
                val project = p1 as ProjectRef
                val scope = subject as CoroutineScope
                val projectsVm = related as ProjectsVM
                val fragment = state as ProjectsFragment
                scope.launch(kotlinx.coroutines.Dispatchers.Main, block = OpenProjectAction(projectsVm, project, fragment))
                Unit
            }
            7 -> {
                // Code 7 renames only when a target project is set, launching the rename in the
                // view model's scope. The rename dialog is closed either way, even when no project
                // was chosen.
                val name = p1 as String
                val targetProject = state as MutableState<ProjectRef?>
                val projectsVm = subject as ProjectsVM
                val showRenameDialog = related as MutableState<Boolean>
                val project = targetProject.value
                if (project != null) {
                    val uid = project.id
                    projectsVm.viewModelScope.launch { projectsVm.renameProject(uid, name) }
                }
                showRenameDialog.value = false
                Unit
            }
            8 -> {
                // Code 8 reads the logos state once per call, so the grid is sized from the list
                // as it stood when this ran. The callback and the context go to each item.
                val scope = p1 as LazyGridScope
                val allLogos = state as MutableState<List<*>>
                val context = related as Context
                val logos = allLogos.value
                val size = logos.size
                val contentType = ListContentType(4, logos)
                val itemContent = ListItemContent(logos, subject as (Any?) -> Unit, context, 1)
                scope.items(size, null, null, contentType, composableLambdaInstance(699646206, true, itemContent) as @Composable LazyGridItemScope.(Int) -> Unit)
                Unit
            }
            9 -> {
                // Code 9 cuts the current text into its laid-out lines. getLineEnd with false
                // keeps a line's trailing newline, and the join below relies on that.
                val layoutResult = p1 as TextLayoutResult
                val textFieldValue = state as MutableState<TextFieldValue>
                val target = subject as MutableState<StageElement?>
                val stage = related as MutableState<Stage>
                val lines = ArrayList<String>()
                for (line in 0 until layoutResult.lineCount) {
                    val text = textFieldValue.value.text.substring(layoutResult.getLineStart(line), layoutResult.getLineEnd(line, false))
                    lines.add(text)
                }
                // Only a StagePathLabel target is updated. For any other element type the split lines
                // are discarded.
                // The label keeps its lines as the "\n"-joined text and splits it again to draw.
                val label = target.value as? StagePathLabel
                // The join adds a newline after each line except the last, unless that line
                // already ends with one. Example: "hello world" wrapped as "hello " and "world"
                // becomes "hello \nworld", while "hi\nthere" split as "hi\n" and "there" stays
                // "hi\nthere". The label's bounds are recomputed before the stage is told of the
                // change.
                if (label != null) {
                    val builder = StringBuilder()
                    val size = lines.size
                    for (i in 0 until size) {
                        builder.append(lines[i])
                        if (i != lines.size - 1 && !lines[i].endsWith("\n", false)) {
                            builder.append("\n")
                        }
                    }
                    label.text = builder.toString()
                    label.updateTextBounds()
                    stage.value.onElementChanged(label)
                }
                Unit
            }
            10 -> {
                // Code 10 passes the uri on first, then hides the keyboard if a controller is
                // present, and then runs the closing callback.
                val uri = p1 as Uri
                (subject as (Uri) -> Unit).invoke(uri)
                val keyboardController = related as SoftwareKeyboardController?
                keyboardController?.hide()
                (state as () -> Unit).invoke()
                Unit
            }
            11 -> {
                // Code 11 hands the label and the currently chosen icon, which may be null, to the
                // callback, and then hides the dialog.
                val label = p1 as StagePathLabel
                val onElementReady = subject as ElementReadyCallback
                val dialogState = related as LabelDialogState
                val icon = state as MutableState<Int?>
                onElementReady.invoke(label, icon.value)
                dialogState.visible.value = false
                Unit
            }
            12 -> {
                // Code 12 lists the captured options and gives every item the same preset and
                // selection callback.
                val scope = p1 as LazyListScope
                val options = related as List<*>
                val size = options.size
                val contentType = ListContentType(7, options)
                val itemContent = ListItemContent(options, state as StylePreset, subject as (Any?) -> Unit, 2)
                scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            13 -> {
                // Code 13 routes each painter state to its own optional handler. A missing
                // handler, or the Empty state, does nothing.
                when (val imageState = p1 as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading -> (subject as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(imageState)
                    is AsyncImagePainter.State.Success -> (related as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(imageState)
                    is AsyncImagePainter.State.Error -> (state as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(imageState)
                    is AsyncImagePainter.State.Empty -> {}
                }
                Unit
            }
            14 -> {
                // Code 14 ignores any captured list and lists PresetStyles.presets, sharing the
                // selection state, label state and stage with every item.
                val scope = p1 as LazyListScope
                val selected = state as MutableState<*>
                val labelState = subject as State<*>
                val stage = related as Stage
                val presets = PresetStyles.presets
                val size = presets.size
                val contentType = ListContentType(9, presets)
                val itemContent = StyleItemContent(presets, selected, labelState, stage, 3)
                scope.items(size, null, contentType, composableLambdaInstance(-1091073711, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            15 -> {
                // Code 15 first adds a fixed item keyed "NoMask". It then adds either ten
                // placeholder items while the backgrounds list is empty, or one item per
                // background. Example: with three backgrounds the list holds four items; with none
                // it holds eleven.
                val scope = p1 as LazyListScope
                val selectedMaskUri = state as MutableState<*>
                val backgroundsToDisplay = related as State<List<*>>
                val onSelect = subject as (Any?) -> Unit
                val noMaskContent = ScreenItemRenderer(onSelect, 6, selectedMaskUri)
                scope.item(key = "NoMask", content = composableLambdaInstance(1731221244, true, noMaskContent) as @Composable LazyItemScope.() -> Unit)
                if (backgroundsToDisplay.value.isEmpty()) {
                    val placeholderContent = PlaceholderItemContent(onSelect, 5, selectedMaskUri)
                    scope.items(10, itemContent = composableLambdaInstance(-453025952, true, placeholderContent) as @Composable LazyItemScope.(Int) -> Unit)
                } else {
                    val backgrounds = backgroundsToDisplay.value
                    val size = backgrounds.size
                    val contentType = ListContentType(9, backgrounds)
                    val itemContent = ListItemContent(backgrounds, onSelect, selectedMaskUri)
                    scope.items(size, null, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
                }
                Unit
            }
            16 -> {
                // Code 16 registers a provider over the two states under the given key in the
                // shared registry. Instead of Unit it returns a Disposer wrapping the registry
                // entry.
                val finalKey = subject as String
                val saverState = state as MutableState<*>
                val valueState = related as MutableState<*>
                val provider = StateValueLambda(saverState, valueState, 2)
                val entry = SaveableAcrossLaunch.registry.e(finalKey, provider)
                Disposer(entry, 15)
            }
            17 -> {
                // Code 17 stores the chosen source and clears the search query when that source is
                // TrackSource.SIDLY. For any source it then launches a scroll task on the pager in
                // the given scope.
                val mode = p1 as TrackSource
                val chooseTrackVM = subject as ChooseTrackVM
                val scope = related as CoroutineScope
                val pagerState = state as PagerState
                chooseTrackVM.selectedMode.value = mode
                if (mode == TrackSource.SIDLY) {
                    chooseTrackVM.searchQuery.value = ""
                }
                scope.launch(block = PagerScrollTask(pagerState, null))
                Unit
            }
            else -> {
                // Any other code reads the current remote config and passes it through the getter.
                // It logs the result and then publishes it on the state flow.
                val valueGetter = subject as (Any?) -> Any?
                val remoteConfig = related as RemoteConfig
                val res = state as MutableStateFlow<Any?>
                val value = valueGetter(remoteConfig.currentConfig())
                Log.d("ExampleRemoteConfig", "get config: success value = $value")
                res.value = value
                Unit
            }
        }
    }
}
