/*
 * Packs the arguments of the video player and the links footer composables into shared slots, with
 * kind fixed by the chosen constructor. invoke casts the slots back for that kind and calls the
 * composable with the composer and derived changed flags. The footer keeps its changed flags in
 * resizeModeOrFlags and its defaults mask in changedFlags, while the player keeps its changed
 * flags in changedFlags.
 */
package app.ui.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import core.UnitValue
import footer.LinksFooter
import functions.Callback0
import functions.Callback2
import offers.OfferState
import runtime.Composables
import styles.FooterStyle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
// Restart lambda for the video player (kind 0) or the links footer (kind 1).
class VideoOrLinksComposable private constructor(
    @JvmField val kind: Int,
    @JvmField val ownerOrAction: Any?,
    @JvmField val uriOrHandler: Any?,
    @JvmField val playerOrOffer: Any?,
    @JvmField val stateOrStyle: Any?,
    @JvmField val progressPosition: Long,
    @JvmField val progressDuration: Long,
    @JvmField val modifier: Modifier?,
    @JvmField val playWhenReady: Boolean,
    @JvmField val resizeModeOrFlags: Int,
    @JvmField val changedFlags: Int
) : Callback2 {

    /**
     * kind 1: action, handler, offer and style fill the four leading slots, changed goes to
     * resizeModeOrFlags and defaults goes to changedFlags.
     */
    constructor(
        action: Callback0?,
        handler: Callback2?,
        offer: OfferState?,
        style: FooterStyle?,
        progressPosition: Long,
        progressDuration: Long,
        modifier: Modifier?,
        playWhenReady: Boolean,
        changed: Int,
        defaults: Int
    ) : this(1, action, handler, offer, style, progressPosition, progressDuration, modifier, playWhenReady, changed, defaults)

    /**
     * kind 0: the H_2 value goes to ownerOrAction, exoPlayer to playerOrOffer, playerState to
     * stateOrStyle, resizeMode to resizeModeOrFlags and changed to changedFlags.
     */
    constructor(
        modifier: Modifier?,
        lifecycleOwner: androidx.lifecycle.H_2?,
        uri: Uri?,
        exoPlayer: State<Any?>?,
        playWhenReady: Boolean,
        progressPosition: Long,
        progressDuration: Long,
        resizeMode: Int,
        playerState: MutableState<Any?>?,
        changed: Int
    ) : this(0, lifecycleOwner, uri, exoPlayer, playerState, progressPosition, progressDuration, modifier, playWhenReady, resizeMode, changed)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (kind) {
            0 -> {
                // kind 0 needs non-null uri, owner and player values. A null modifier falls back
                // to Modifier, and playerState may be null.
                val uri = uriOrHandler as Uri
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                val resizeMode = resizeModeOrFlags
                val playerState = stateOrStyle as MutableState<Any?>?
                val player: @Composable () -> Unit = {
                    VideoPlayer(
                        modifier ?: Modifier, ownerOrAction as androidx.lifecycle.H_2, uri, playerOrOffer as State<Any?>, playWhenReady,
                        progressPosition, progressDuration, resizeMode, playerState
                    )
                }
                (player as (Composer, Int) -> Unit).invoke(composer, flags)
                return UnitValue.INSTANCE
            }
            else -> {
                val flags = Composables.updateChangedFlags(resizeModeOrFlags or 1)
                // Bit 0 is forced only on the changed flags, so 0 becomes 1 before
                // updateChangedFlags. The defaults mask goes in without it.
                val defaults = Composables.updateChangedFlags(changedFlags)
                LinksFooter.render(
                    ownerOrAction as Callback0?, uriOrHandler as Callback2?, playerOrOffer as OfferState?, stateOrStyle as FooterStyle?,
                    progressPosition, progressDuration, modifier, playWhenReady, composer, flags, defaults
                )
                return UnitValue.INSTANCE
            }
        }
    }
}
