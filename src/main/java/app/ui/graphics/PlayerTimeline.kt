package app.ui.graphics

import androidx.media3.common.Player
import androidx.media3.common.Timeline

/** The timeline that the player currently plays (Player.getCurrentTimeline). */
internal fun Player.currentState(): Timeline = currentTimeline
