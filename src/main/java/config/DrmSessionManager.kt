package config

/**
 * One of the components that the measurement service container holds and the component base
 * (folded by R8 into app.player.base.AbstractPlayer) hands out; nothing here calls its members.
 */
interface DrmSessionManager
