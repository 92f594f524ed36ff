/*
 * Re-invokes one of five composables with its captured arguments, chosen by kind:
 * MediaThumbnailRow, SongItem, SourceSelector, ActionButton or CollageEditButtons. Each instance
 * stores up to five arguments and the caller's changed mask. invoke takes the Composer from its
 * first argument, sets the lowest bit of the stored mask, runs it through updateChangedFlags, and
 * calls the target. The file-level Suppress allows references to runtime members that normal
 * visibility rules would hide.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.actions.SongSelectAction
import app.editor.bottom.CollageEditButtons
import app.music.model.Song
import app.music.playlist.SongRemovedAction
import app.music.ui.SongItem
import app.sidebyside.ui.SourceSelector
import app.ui.compose2.ActionButton
import app.ui.util.MediaThumbnailRow
import com.garlero.music.ui.player.MusicPlayerVM
import androidx.compose.foundation.layout.RowScope

/**
 * Перезапуск composable-функций при рекомпозиции; ветка выбирается по [kind].
 */
class MusicLambda : (Any?, Any?) -> Any? {
    /**
     * Mapping of kind to composable: 0 is MediaThumbnailRow, 1 is SongItem, 2 is SourceSelector, 3
     * is ActionButton, and any other value is CollageEditButtons.
     */
    @JvmField val kind: Int
    /**
     * first through fourth and callback are positional arguments whose types depend on kind. A
     * mismatch only surfaces as a ClassCastException when invoke runs.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val callback: Function<*>
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val changed: Int

    /**
     * Always builds kind 2. The list goes to second, and the three actions go to callback, third
     * and fourth, in the order SourceSelector takes them.
     */
    constructor(
        first: () -> Any?,
        list: List<*>,
        callback: (Any?) -> Any?,
        third: (Any?) -> Any?,
        fourth: (Any?) -> Any?,
        changed: Int
    ) {
        kind = 2
        this.first = first
        second = list
        this.callback = callback
        this.third = third
        this.fourth = fourth
        this.changed = changed
    }

    /**
     * callback is the fifth parameter here. invoke passes it last in every branch except kind 2,
     * where SourceSelector takes it as its third argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        callback: Function<*>,
        changed: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.callback = callback
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the Composer argument is used. The second argument is ignored in favour of the
        // stored changed mask.
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                // Setting the lowest bit comes before updateChangedFlags; for example, a stored
                // mask of 6 becomes 7.
                val flags = updateChangedFlags(changed or 1)
                val selectedIndex = fourth as Int?
                val onItemClick = callback as (Any?) -> Any?
                MediaThumbnailRow(first as Modifier, second as List<*>, third as List<*>, selectedIndex, onItemClick, composer, flags)
                return Unit
            }
            1 -> {
                // Kind 1 forwards the song callbacks as SongSelectAction and SongRemovedAction
                // rather than as plain function types.
                val musicVM = second as MusicPlayerVM
                val song = third as Song
                val onSelectSongClick = fourth as SongSelectAction
                val onSongRemoved = callback as SongRemovedAction
                val flags = updateChangedFlags(changed or 1)
                SongItem(first as Modifier, musicVM, song, onSelectSongClick, onSongRemoved, composer, flags)
                return Unit
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                val thirdAction = third as (Any?) -> Any?
                val fourthAction = fourth as (Any?) -> Any?
                SourceSelector(first as () -> Any?, second as List<*>, callback as (Any?) -> Any?, thirdAction, fourthAction, composer, flags)
                return Unit
            }
            3 -> {
                // The content slot must be a ComposableLambda. shape and padding come from third
                // and fourth, while first is the Modifier and second the click action.
                val content = callback as ComposableLambda
                val flags = updateChangedFlags(changed or 1)
                val shape = third as Shape
                val padding = fourth as PaddingValues
                ActionButton(first as Modifier, second as () -> Any?, shape, padding, content, composer, flags)
                return Unit
            }
            else -> {
                // The fallback branch calls CollageEditButtons as a RowScope extension, so first
                // must hold that receiver scope.
                val scope = first as RowScope
                val flags = updateChangedFlags(changed or 1)
                val thirdAction = fourth as () -> Any?
                val fourthAction = callback as () -> Any?
                scope.CollageEditButtons(second as () -> Any?, third as () -> Any?, thirdAction, fourthAction, composer, flags)
                return Unit
            }
        }
    }
}
