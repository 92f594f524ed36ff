/*
 * Supports the media chooser. isActive and the two filters decide whether any selected slot still
 * needs fetching: they skip slots whose key is the string "null" and walk ItemsList entries
 * recursively. DrawDownloadProgress then runs SelectedMediaLoader and shows how far it got. The
 * other functions are composables written by hand against Composer. Each opens a restart group
 * under its own key, checks a changed mask to decide whether it may skip, runs its body with that
 * composer, and registers a lambda built from its arguments as the restart action.
 */
package app.ui.util

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.editor.ui.ClickableIconLambda
import app.editor.ui.ContentLambda
import app.editor.ui.EditorScreenLambda
import app.media.download.MediaPickerInvoker
import app.ui.buy.ResourceParamsLambda
import coil.compose.AsyncImage
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import editor.EditorControlsParams
import java.io.File
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.media.download.EmptyMediaItem
import app.media.download.ItemsList
import app.media.download.MediaItem
import app.media.download.MediaType2
import app.media.download.ReadyMedia
import app.media.download.SelectedMediaLoader
import app.media.download.UrlMedia
import app.photopicker.MediaItemWrapper
import kotlin.math.roundToInt

/**
 * Helpers of the media chooser and the download steps.
 */
object UiHelpers {

    /** value rounded to the nearest Int (halves away from zero); NaN throws. */
    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    /**
     * True when item still has to be fetched before use: every remote item, and a picked device
     * item marked for copying whose kind is wanted (withVideos for videos, withImages otherwise).
     */
    @JvmStatic
    fun isActive(item: MediaItem, withImages: Boolean, withVideos: Boolean): Boolean = when (item) {
        is UrlMedia -> true
        is ReadyMedia -> item.canRetry && (if (item.type == MediaType2.VIDEO) withVideos else withImages)
        is ItemsList -> item.items.any { isActive(it, withImages, withVideos) }
        else -> false
    }

    /** True when some selected slot still needs a download (see isActive). */
    @JvmStatic
    fun anyMatchesFilter(items: List<MediaItemWrapper>, withImages: Boolean, withVideos: Boolean): Boolean =
        items.any { it.key != "null" && isActive(it.resource, withImages, withVideos) }

    /** Same test as anyMatchesFilter, for the single-pick path. */
    @JvmStatic
    fun getMatchingSpan(items: List<MediaItemWrapper>, withImages: Boolean, withVideos: Boolean): Boolean =
        anyMatchesFilter(items, withImages, withVideos)

    /**
     * Fetches items (empty slots left out) while a progress ring shows how far it got; the
     * resolved item, or all of them as one ItemsList, go to onResult. onClose cancels.
     */
    @Composable
    fun DrawDownloadProgress(
        onResult: (MediaItem) -> Unit,
        onClose: () -> Unit,
        withImages: Boolean,
        withVideos: Boolean,
        items: List<MediaItem>,
    ) {
        // Starts at 0 and is handed to SelectedMediaLoader as startProgress; the ring and label
        // below only read it.
        val progress = remember { mutableStateOf(0f) }
        // Keyed on items, so the filter reruns only for a new list, and EmptyMediaItem slots never
        // reach the loader.
        val picked = remember(items) { items.filter { it !is EmptyMediaItem } }
        // A single resolved item goes to onResult as itself, and any other count is wrapped. For
        // example, three resolved items become one ItemsList of three, and none becomes an empty
        // ItemsList.
        SelectedMediaLoader(
            items = picked,
            withImages = withImages,
            withVideos = withVideos,
            startProgress = progress,
        ) { resolved ->
            onResult(if (resolved.size == 1) resolved[0] else ItemsList(resolved))
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Both the ring and the label clamp to 0..1. For example, 0.456 shows 46% and 1.2
                // shows 100%.
                CircularProgressIndicator(progress = { progress.value.coerceIn(0f, 1f) }, color = Color.White)
                Text(text = "${(progress.value.coerceIn(0f, 1f) * 100).roundToInt()}%", color = Color.White)
                IconButton(onClick = onClose, modifier = Modifier.padding(top = 8.dp)) {
                    // The content description is a fixed string, not a string resource.
                    Icon(imageVector = Icons.Default.Close, contentDescription = "cancel", tint = Color.White)
                }
            }
        }
    }

    /**
     * A tool button in lowered form: the icon iconRes above the label textRes, tinted with the
     * theme's primary color while isSelected; a tap calls onClick.
     */
    @JvmStatic
    fun clickableIcon(textRes: Int, iconRes: Int, isSelected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
        // Each function uses its own constant group key, so the composer can match this call's
        // slot data on recomposition.
        val c = composer.startRestartGroup(-1102358121)
        var dirty = changed
        // Each parameter owns three bits of changed, starting at bit 1. Where the caller left them
        // 0 (uncertain), the composer is asked, and 'different' (4) or 'same' (2) is written,
        // shifted by 3 per parameter.
        if (changed and 6 == 0) dirty = dirty or (if (c.changed(textRes)) 4 else 2)
        if (changed and 48 == 0) dirty = dirty or (if (c.changed(iconRes)) 32 else 16)
        if (changed and 384 == 0) dirty = dirty or (if (c.changed(isSelected)) 256 else 128)
        if (changed and 3072 == 0) dirty = dirty or (if (c.changedInstance(onClick)) 2048 else 1024)
        // 1171 tests the force bit plus the low bit of each parameter's field. With all four
        // unchanged, dirty is 2+16+128+1024 = 1170, so the call may skip. A changed textRes writes
        // 4 instead of 2, so the test fails and the body runs.
        if (dirty and 1171 == 1170 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // isSelected switches both the icon and the label between the primary and onSurface
            // colours.
            val body: @Composable () -> Unit = {
                val tint = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                Column(
                    modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(painter = painterResource(iconRes), contentDescription = null, tint = tint)
                    Text(text = stringResource(textRes), color = tint, style = MaterialTheme.typography.labelSmall)
                }
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(c, 0)
        }
        // The restart action gets the caller's changed, not dirty.
        c.endRestartGroup()?.updateScope(ClickableIconLambda(textRes, iconRes, isSelected, onClick, changed))
    }

    /** content on the theme's surface, filling the screen (lowered form). */
    @JvmStatic
    fun contentFrame(content: ComposableLambda, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1835279431)
        var dirty = changed
        if (changed and 6 == 0) dirty = dirty or (if (c.changedInstance(content)) 4 else 2)
        // content is the only parameter, so mask 3 covers the force bit and its 'same' bit: a
        // result of 2 means unchanged and not forced.
        if (dirty and 3 == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val body: @Composable () -> Unit = {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
                    // Drawn inside the Surface, so the content picks up the surface's content
                    // colour.
                    @Suppress("UNCHECKED_CAST")
                    (content as @Composable () -> Unit).invoke()
                }
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(c, 0)
        }
        c.endRestartGroup()?.updateScope(ContentLambda(content, changed, 0))
    }

    /**
     * The editor's tool bar (see com.bumptech.glide.c_2.editorControls) in lowered form:
     * selectedMode holds the index of the chosen tool (-1 for none), and the callbacks open the
     * tools in the bar's order.
     */
    @JvmStatic
    fun drawEditorContent(
        editorVM: OddyEditorVM,
        selectedMode: MutableState<*>,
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
        val c = composer.startRestartGroup(1480297351)
        // Only the force bit is tested, so while the composer is skipping, the call is skipped
        // without comparing any parameter.
        if (changed and 1 == 0 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // headerHidden is remembered in this group and starts false. selectedMode is cast to
            // MutableState<Int>, so it must hold an Int. EditorControlsParams takes onLogoClick
            // before onWatermarkClick, the reverse of this function's parameter order.
            val body: @Composable () -> Unit = {
                val headerHidden = remember { mutableStateOf(false) }
                @Suppress("UNCHECKED_CAST")
                val params = EditorControlsParams(
                    headerHidden,
                    selectedMode as MutableState<Int>,
                    selectCustomBackground,
                    onSelectSongClick,
                    onTextClick,
                    onStickersClick,
                    onGifStickersClick,
                    onLogoClick,
                    onWatermarkClick,
                )
                com.bumptech.glide.c_2.c(editorVM, Modifier.fillMaxWidth(), params)
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(c, 0)
        }
        // The restart action takes the callbacks in this function's own order, with
        // onWatermarkClick before onLogoClick.
        c.endRestartGroup()?.updateScope(
            EditorScreenLambda(
                editorVM, selectedMode, selectCustomBackground, onSelectSongClick, onTextClick,
                onStickersClick, onGifStickersClick, onWatermarkClick, onLogoClick, changed,
            )
        )
    }

    /** The image in file at full width (lowered form; changedMask is the second changed mask). */
    @JvmStatic
    fun drawImagePreview(file: File, composer: Composer, changed: Int, changedMask: Int) {
        val c = composer.startRestartGroup(-296471983)
        var dirty = changed
        // Only file is compared; changedMask is never checked and only travels to the restart
        // action.
        if (changed and 6 == 0) dirty = dirty or (if (c.changed(file)) 4 else 2)
        if (dirty and 3 == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // Fit keeps the whole image visible within the full width, with the height capped at
            // 480dp.
            val body: @Composable () -> Unit = {
                AsyncImage(
                    model = file,
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp),
                )
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(c, 0)
        }
        c.endRestartGroup()?.updateScope(ResourceParamsLambda(file, changed, changedMask, 0))
    }

    /**
     * The add-from-device button of the media pages (lowered form): a tap passes the media types
     * to offer (types; videos only while allowVideo) to onTypes and then opens the device picker
     * through launcher. allowMultiple shows the button as a wide one.
     */
    @JvmStatic
    fun drawDownloadProgress(
        onTypes: Function1<Any?, Any?>,
        launcher: Function0<Any?>,
        allowMultiple: Boolean,
        allowVideo: Boolean,
        types: List<*>,
        composer: Composer,
        changed: Int,
    ) {
        val c = composer.startRestartGroup(904511533)
        // As in drawEditorContent, only the force bit is tested before skipping.
        if (changed and 1 == 0 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            // With allowVideo false, entries equal to ItemCallback.VIDEO are removed. A tap hands
            // that list to onTypes before calling launcher, so the types are set before the picker
            // opens.
            val body: @Composable () -> Unit = {
                val offered = if (allowVideo) types else types.filter { it != app.gallery.ItemCallback.VIDEO }
                Row(
                    modifier = (if (allowMultiple) Modifier.fillMaxWidth() else Modifier)
                        .clickable { onTypes.invoke(offered); launcher.invoke() }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The button shows only an add icon, described by a fixed string.
                    Icon(imageVector = Icons.Default.Add, contentDescription = "add from device")
                }
            }
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(c, 0)
        }
        c.endRestartGroup()?.updateScope(
            MediaPickerInvoker(onTypes, launcher, allowMultiple, allowVideo, types, changed) as (Composer, Int) -> Unit
        )
    }
}
