/*
 * Wraps one of three composable calls as a two-argument function that can be invoked again with a
 * composer. Each constructor stores its arguments in the shared fields. The kind field picks the
 * target. invoke casts the fields back to the types that target expects, calls it and returns
 * Unit.
 */
package app.scroll

import app.concurrency.StickerScreenUtils
import app.functions.OneArgFunction
import app.functions.TwoArgFunction
import app.runtime.ChangedFlags
import app.songs.SongItem
import app.track.ui.PlayStateCallback
import app.ui.compose.LabeledSpacing
import app.ui.lambdas.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.util4.UiHelpers

class ComposeContentLambda : TwoArgFunction<Any?, Any?, Any?> {
    /**
     * Selects the target in invoke. 0 and 1 pick the first two targets. Every other value,
     * including the 2 set by the song constructor, picks MiniPlayer.
     */
    val kind: Int
    val firstArg: Any?
    val secondArg: Float
    /**
     * Holds the first content lambda or the current song, depending on which constructor ran.
     * invoke casts it back for the chosen target.
     */
    val captured: Any?
    val callback: Function<*>?
    val changedFlags: Int

    constructor(
        modifier: Modifier?,
        value: Float,
        first: Function<*>?,
        second: Function<*>?,
        changed: Int,
        kind: Int
    ) {
        this.kind = kind
        firstArg = modifier
        secondArg = value
        captured = first
        callback = second
        changedFlags = changed
    }

    constructor(
        song: SongItem?,
        current: SongItem?,
        onItemClicked: PlayStateCallback?,
        value: Float,
        changed: Int
    ) {
        // The song constructor always fixes kind at 2, so invoke routes these arguments to
        // MiniPlayer.
        kind = 2
        firstArg = song
        captured = current
        callback = onItemClicked
        secondArg = value
        changedFlags = changed
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                // Before ChangedFlags.update, changedFlags is ORed with 1, so the lowest bit is
                // always set in what each target receives. For example, stored flags 6 become 7.
                UiHelpers.TopBarScaffold(
                    firstArg as Modifier,
                    secondArg,
                    captured as ComposableLambda,
                    callback as ComposableLambda,
                    composer as androidx.compose.runtime.Composer,
                    ChangedFlags.update(changedFlags or 1)
                )
            }
            1 -> {
                LabeledSpacing(
                    firstArg as Modifier,
                    secondArg,
                    captured as OneArgFunction<Any?, Any?>,
                    callback as OneArgFunction<Any?, Any?>,
                    composer as androidx.compose.runtime.Composer,
                    ChangedFlags.update(changedFlags or 1)
                )
            }
            else -> {
                StickerScreenUtils.MiniPlayer(
                    firstArg as SongItem,
                    captured as SongItem,
                    callback as PlayStateCallback,
                    secondArg,
                    composer as androidx.compose.runtime.Composer,
                    ChangedFlags.update(changedFlags or 1)
                )
            }
        }
        return Unit
    }
}
