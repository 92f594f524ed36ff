package app.solmetor

import app.player.FormatListener
import app.player.PlaybackListener

/** The listener that a gated forwarder passes a player's format and playback events on to. */
interface ConstraintsHolder : FormatListener, PlaybackListener
