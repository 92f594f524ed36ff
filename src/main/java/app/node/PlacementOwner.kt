package app.node

/** The lookahead placement of a coordinator (Compose's LookaheadDelegate). */
class PlacementOwner(val coordinator: PlacementDelegate.Coordinator)
