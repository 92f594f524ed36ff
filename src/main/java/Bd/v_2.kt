/*
 * Keeps the arguments of one downloadProgress call so Compose can recompose it alone; invoked as
 * the restart lambda, it calls UiHelpers.downloadProgress again on the new composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Bd

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import helpers.UiHelpers
import track.TrackRequest

/** The restart of UiHelpers.downloadProgress (kind 18). */
class v_2(
    private val onDismiss: (() -> Any?)?,
    private val onDownloaded: ((Any?) -> Any?)?,
    private val track: TrackRequest?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Flag 1 is or-ed into the stored changed bits, and the flags passed in are not used.
        UiHelpers.downloadProgress(onDismiss, onDownloaded, track, composer, updateChangedFlags(changed or 1))
    }
}
