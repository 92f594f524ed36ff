package media

/**
 * One more interface of the classes that R8 folded into app.player.base.AbstractPlayer; nothing
 * calls its members.
 */
interface PlayerListener
