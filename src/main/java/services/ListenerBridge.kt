package services

/**
 * Passes a renderer's events on to [target], the player's listener (media3's
 * VideoRendererEventListener.EventDispatcher).
 */
class ListenerBridge(val target: Any?)
