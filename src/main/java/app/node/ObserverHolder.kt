package app.node

/**
 * A modifier node that is told where its layout is placed (Compose's OnPlacedModifier): its
 * [observer] holds the callback.
 */
class ObserverHolder(val observer: Observer) {
    class Observer(private val onPlaced: ((Any?) -> Any?)?) {
        fun callback(): ((Any?) -> Any?)? = onPlaced
    }
}
