/*
 * Turns one-argument callbacks into editor view-model actions, with the mode fixed at construction
 * deciding which action runs. Mode 0 expects a DisposableEffectScope and returns its dispose
 * result, so the editor state is cleared when the effect leaves composition. Every other mode
 * casts its argument to the type it needs, updates view-model state or starts work, and returns
 * Unit. The return type is Any so both kinds of result fit one function type.
 */
package editor

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.collage.CollageElement
import colors.BackgroundColor
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import collage.BitmapCallback
import app.editor.AddMediaToStageJob
import kotlinx.coroutines.launch
import app.stagelabel.StagePathLabel
import media.MediaItem
import music.SongItem
import app.stage.StageView

class EditorVmActionHandler(
    private val editorVM: OddyEditorVM,
    private val mode: Int = 0
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        if (mode == 0) {
            val disposableEffectScope = arg as DisposableEffectScope
            Log.d("bbbb", "DisposableEffect enter")
            // clearEditorState runs at dispose time, not now; only the log line runs on entry.
            return disposableEffectScope.onDispose { editorVM.clearEditorState() }
        } else {
            val p = arg
            when (mode) {
                1 -> {
                    editorVM.overlayAlphaState.value = p as Float
                    return Unit
                }

                2 -> {
                    val b = p as Float
                    Log.d("bbb", "ControlsSettingsSpacing: $b")
                    editorVM.strokeWidthState.value = p
                    return Unit
                }

                3 -> {
                    // The background URL is set to null before the colour is stored, so after this
                    // call only the colour background state is set.
                    editorVM.backgroundUrlState.value = null
                    editorVM.colorState.value = p as BackgroundColor
                    return Unit
                }

                4 -> {
                    editorVM.opacityState.value = (p as Float)
                    return Unit
                }

                5 -> {
                    val trackItem = p as SongItem
                    editorVM.updateLevels(
                        trackItem,
                        true,
                        (10 / trackItem.duration * 100).toFloat()
                    )
                    return Unit
                }

                6 -> {
                    // launch returns at once, so invoke returns Unit without waiting for the
                    // launched coroutine.
                    editorVM.viewModelScope.launch { AddMediaToStageJob(editorVM, p as Uri) }
                    return Unit
                }

                7 -> {
                    editorVM.setBackgroundImage((p as MediaItem).uri.toString())
                    return Unit
                }

                8 -> {
                    editorVM.collageSource = p as StagePathLabel?
                    return Unit
                }

                9 -> {
                    // Clears editor state first, then deselects any element selected on the stage.
                    // The cast requires blackCanvasState to hold a StageView.
                    editorVM.clearEditorState()
                    val stage = editorVM.blackCanvasState.value as StageView
                    if (stage.selected != null) {
                        stage.selectElement(null)
                    }
                    return Unit
                }

                else -> {
                    // Any mode not matched above lands here. It does nothing when the URI, the
                    // selected collage element or that element's image drawer is null.
                    val mediaItem = p as MediaItem
                    val imageUri = mediaItem.uri
                    if (imageUri != null) {
                        val selectedElement = editorVM.collageState.value
                        if (selectedElement != null) {
                            val imageDrawer = selectedElement.imageDrawer
                            if (imageDrawer != null) {
                                // The BitmapCallback is attached before setImageUrl so that it is
                                // already in place when loading begins.
                                imageDrawer.callback = BitmapCallback(imageDrawer, 0)
                                imageDrawer.setImageUrl(imageUri.toString())
                            }
                        }
                    }

                    return Unit
                }

            }
        }
    }
}
