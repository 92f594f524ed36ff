package app.layout

import app.node.PlacementDelegate

/**
 * The scope that layouts place their children in (Compose's Placeable.PlacementScope): whether
 * its placements are under the motion frame of reference.
 */
class PlacingScope(val motionFrameOfReference: Boolean = false) {
    companion object {
        /** Readies [coordinator] to be placed in [scope]. */
        @JvmStatic
        fun prepare(scope: PlacingScope, coordinator: PlacementDelegate.Coordinator) {
            coordinator.placedUnderMotionFrameOfReference = scope.motionFrameOfReference
        }
    }
}
