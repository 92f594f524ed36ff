/*
 * Tracks two pointer ids across MotionEvents and turns each move into an angle step: onTouchEvent
 * keeps firstId, secondId and lastAngle in step with downs and ups, and angleOf reads both
 * pointers, updates the focus and gives the line's angle. Events must arrive in stream order,
 * starting with ACTION_DOWN, because each move is measured against the angle stored by the
 * previous event. Every delta is the change since the last move, not since the gesture began.
 */
package gestures

import android.view.MotionEvent

/**
 * Two-finger rotation detector: while two pointers are down, every move reports to listener the
 * change in degrees of the angle of the line through them (positive is clockwise on screen).
 */
class MotionHandler(private val listener: (Any?) -> Any?) {
    /**
     * INVALID_POINTER_ID means no pointer is held in that slot.
     */
    private var firstId = MotionEvent.INVALID_POINTER_ID
    private var secondId = MotionEvent.INVALID_POINTER_ID
    /**
     * NaN means there is no baseline yet, so the next valid angle only sets lastAngle and reports
     * nothing.
     */
    private var lastAngle = Float.NaN

    /** Current focus of the two pointers, in view coordinates. */
    var focusX = 0f
        private set
    var focusY = 0f
        private set

    /**
     * Returns true for every event, whatever the action.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                firstId = event.getPointerId(0)
                secondId = MotionEvent.INVALID_POINTER_ID
                lastAngle = Float.NaN
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // Only the first extra finger becomes the second pointer; a third finger is
                // ignored.
                if (secondId == MotionEvent.INVALID_POINTER_ID) {
                    secondId = event.getPointerId(event.actionIndex)
                    // The baseline is taken at pointer-down, so the first move reports the change
                    // from that position.
                    lastAngle = angleOf(event)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (firstId != MotionEvent.INVALID_POINTER_ID && secondId != MotionEvent.INVALID_POINTER_ID) {
                    val angle = angleOf(event)
                    // angleOf gives NaN when either tracked pointer is missing from the event.
                    if (!angle.isNaN() && !lastAngle.isNaN()) {
                        var delta = angle - lastAngle
                        // Keeps the step within -180..180 when the angle wraps around.
                        if (delta > 180f) delta -= 360f
                        // For example, lastAngle 170 and angle -175 give a delta of -345, which
                        // becomes +15.
                        if (delta < -180f) delta += 360f
                        if (delta != 0f) listener.invoke(delta)
                    }
                    // The baseline moves on every move, even when the angle is NaN.
                    lastAngle = angle
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val id = event.getPointerId(event.actionIndex)
                if (id == firstId || id == secondId) {
                    if (id == firstId) {
                        // When the first pointer lifts, the second takes its slot; with no second
                        // pointer, the other of indices 0 and 1 is used (actionIndex 0 picks index
                        // 1).
                        firstId = if (secondId != MotionEvent.INVALID_POINTER_ID) secondId
                        else event.getPointerId(if (event.actionIndex == 0) 1 else 0)
                    }
                    secondId = MotionEvent.INVALID_POINTER_ID
                    // Lifting either tracked pointer stops rotation until another pointer goes
                    // down, and the NaN keeps the next angle from counting as a jump.
                    lastAngle = Float.NaN
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                firstId = MotionEvent.INVALID_POINTER_ID
                secondId = MotionEvent.INVALID_POINTER_ID
                lastAngle = Float.NaN
            }
        }
        return true
    }

    private fun angleOf(event: MotionEvent): Float {
        val first = event.findPointerIndex(firstId)
        val second = event.findPointerIndex(secondId)
        // findPointerIndex returns a negative index for an id that is absent or
        // INVALID_POINTER_ID.
        if (first < 0 || second < 0) return Float.NaN
        val x1 = event.getX(first)
        val y1 = event.getY(first)
        val x2 = event.getX(second)
        val y2 = event.getY(second)
        focusX = (x1 + x2) / 2f
        focusY = (y1 + y2) / 2f
        // For example, a second pointer straight below the first gives atan2(1, 0), which is 90
        // degrees.
        return Math.toDegrees(Math.atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()
    }
}
