package app.node

/**
 * The layout coordinates of a lookahead placement as the placement callback is given them
 * (Compose's LookaheadLayoutCoordinates): its packed position.
 */
class OwnerWrapper(val owner: PlacementOwner) {
    val position: Long
        get() = owner.coordinator.position
}
