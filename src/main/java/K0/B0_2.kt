@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package K0

/**
 * R8 name of androidx.compose.ui.platform.MotionDurationScaleImpl (internal): the window
 * recomposer's animation duration scale, whose scaleFactor follows the system animator scale.
 */
internal typealias B0_2 = androidx.compose.ui.platform.MotionDurationScaleImpl
