package animation

/**
 * The parameter type of an abstract applyParameters of one of the classes that R8 folded into
 * app.player.base.AbstractPlayer; nothing here reads its members.
 */
interface PlaybackParameters
